package com.dalmefen.notesv3library.common.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.dalmefen.notesv3library.R

class Ui {

	companion object {

		/**
		 * Util method to display an AlertDialog given a [context],
		 * [title], [message], [cancelable] and [positiveClick]
		 * listener and [negativeTitle].
		 *
		 * @param context: context
		 * @param title: Dialog popup title text
		 * @param message: Dialog popup message text
		 * @param cancelable: Flag to determine if dialog is cancellable state
		 * @param negativeTitle: negative btn text, if null omits button
		 * @param positiveTitle: positive btn text
		 * @param negativeClick: negative btn click listener
		 * @param positiveClick: positive btn click listener
		 * @param cancel: cancel handler method
		 *
		 * @return [AlertDialog]
		 */
		fun showDialog(context: Context?,
					   title: String,
					   message: String,
					   cancelable: Boolean,
					   negativeTitle: String?,
					   positiveTitle: String,
					   negativeClick: DialogInterface.OnClickListener?,
					   positiveClick: DialogInterface.OnClickListener?,
					   cancel: DialogInterface.OnCancelListener?): AlertDialog? {
			// Context must be an Activity, or the cast fails. Returns null when the context is
			// null or the Activity is finishing, since showing a dialog on a finishing Activity
			// can throw.
			if (context != null && !(context as Activity).isFinishing) {
				val builder = AlertDialog.Builder(context)
				builder.setTitle(title)
				builder.setMessage(message)
				builder.setCancelable(cancelable)

				// A null title leaves the dialog with no negative button.
				if (negativeTitle != null) {
					// The dialog is dismissed before the caller's listener runs.
					builder.setNegativeButton(negativeTitle) { di, i ->
						di.dismiss()
						negativeClick?.onClick(di, i)
					}
				}

				// Fires only on a cancel, such as back or an outside tap, and only when cancelable
				// is true.
				if (cancel != null) {
					builder.setOnCancelListener(cancel)
				}

				builder.setPositiveButton(positiveTitle) { dialogInterface, which ->
					dialogInterface.dismiss()
					positiveClick?.onClick(dialogInterface, which)
				}

				val alert = builder.create()
				alert.show()
				return alert
			} else {
				return null
			}
		}

		/**
		 * Method to determine whether the current screen
		 * is tablet or phone and return the boolean value.
		 *
		 * @param context: context
		 */
		fun isTablet(context: Context): Boolean {
			return context.resources.getBoolean(R.bool.is_tablet)
		}

		/**
		 * Method to determine whether the current screen
		 * is landscape.
		 *
		 * @param context: context
		 */
		fun isLandscape(context: Context): Boolean {
			return context.resources.getBoolean(R.bool.is_landscape)
		}

		/**
		 * Method to determine whether the current screen
		 * is portrait.
		 *
		 * @param context: context
		 */
		fun isPortrait(context: Context): Boolean {
			return context.resources.getBoolean(R.bool.is_portrait)
		}

		fun getMeasuredHeight(view: View): Int {
			// UNSPECIFIED lets the view report its natural height, free of parent limits.
			view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
			return view.measuredHeight
		}

		@JvmStatic
		fun dismissKeyboardOnTouch(view: View, context: Context) {
			// Runs on every touch event, not only on a tap.
			view.setOnTouchListener {
				v, event ->
					if (event.action == MotionEvent.ACTION_UP && !v.isClickable) {
						v.performClick()
					}
					val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
					inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
					view.requestFocus()
					// Returning false does not consume the event, so the view still handles the
					// touch itself.
					return@setOnTouchListener false
			}
		}

		fun getDpFromPx(context: Context, px: Float): Float {
			val density: Float = context.resources.displayMetrics.density
			// For example, 48px at density 2.0 gives 24dp.
			return px / density
		}

		fun getPxFromDp(context: Context, dp: Float): Float {
			val density: Float = context.resources.displayMetrics.density
			// For example, 24dp at density 3.0 gives 72px.
			return dp * density
		}
	}

}
