package com.dalmefen.hospice.util

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.dalmefen.hospice.R
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Screen helpers the app's views share: tablet check, alert dialogs, snack bars, the soft keyboard
 * and date pickers.
 */
object Ui {

    @JvmStatic
    fun isTablet(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.is_tablet)
    }

    /**
     * Shows an AlertDialog; the context must be an Activity. A null negative title leaves out the
     * negative button. Each button dismisses the dialog before its listener runs. Null when the
     * context is null or its Activity is finishing.
     */
    @JvmStatic
    fun showDialog(
        context: Context?,
        title: String,
        message: String,
        cancelable: Boolean,
        negativeTitle: String?,
        positiveTitle: String,
        negativeClick: DialogInterface.OnClickListener?,
        positiveClick: DialogInterface.OnClickListener?,
        cancel: DialogInterface.OnCancelListener?
    ): AlertDialog? {
        if (context == null || (context as Activity).isFinishing) {
            return null
        }
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
        if (negativeTitle != null) {
            builder.setNegativeButton(negativeTitle) { dialog, which ->
                dialog.dismiss()
                negativeClick?.onClick(dialog, which)
            }
        }
        if (cancel != null) {
            builder.setOnCancelListener(cancel)
        }
        builder.setPositiveButton(positiveTitle) { dialog, which ->
            dialog.dismiss()
            positiveClick?.onClick(dialog, which)
        }
        return builder.create().also { it.show() }
    }

    /**
     * Hides the soft keyboard from the window of the Activity's focused view (or its decor view).
     */
    @JvmStatic
    fun dismissKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showSnackBar(view: View, @StringRes message: Int, context: Context) {
        showSnackBar(view, context.getString(message), context)
    }

    @JvmStatic
    fun showSnackBar(view: View, message: String, context: Context) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Opens a date picker on today; the chosen day (at midnight) goes to onDateSelected. With
     * minDate (epoch millis) earlier days can't be picked.
     */
    @JvmStatic
    fun getDatePicker(context: Context, minDate: Long? = null, onDateSelected: (Date) -> Unit) {
        val today = Calendar.getInstance()
        val dialog = DatePickerDialog(context, { _, year, month, dayOfMonth ->
            val selected = Calendar.getInstance()
            selected.clear()
            selected.set(year, month, dayOfMonth)
            onDateSelected(selected.time)
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        minDate?.let { dialog.datePicker.minDate = it }
        dialog.show()
    }

    /**
     * The same picker, handing back the day as text in the API request format (MM/dd/yyyy).
     */
    @JvmStatic
    fun getStringDatePicker(context: Context, onDateSelected: (String) -> Unit) {
        getDatePicker(context) { date ->
            onDateSelected(SimpleDateFormat(DateTimeUtil.DATE_FORMAT_FOR_API_REQUEST, Locale.US).format(date))
        }
    }
}
