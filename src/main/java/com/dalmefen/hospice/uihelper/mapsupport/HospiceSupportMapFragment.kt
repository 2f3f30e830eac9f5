/*
 * Extends the map fragment so that touches on the map notify a registered listener. onCreateView
 * lays a transparent, full-size TouchableWrapper over the map's own view. The wrapper is an inner
 * class, so it reads mListener from its fragment; it calls that listener on press and on release
 * and then passes the event on, so the map still pans and zooms. Because the listener is read at
 * touch time, setListener may be called before or after the view is created.
 */
package com.dalmefen.hospice.uihelper.mapsupport

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.SupportMapFragment

class HospiceSupportMapFragment : SupportMapFragment() {

    private var mListener: OnTouchListener? = null

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val view : View = super.onCreateView(layoutInflater, viewGroup, savedInstanceState)
        val activity = activity
        // With no attached activity no wrapper is added, so this view never reports touches.
        if (activity != null) {
            val touchWrapper = TouchableWrapper(activity)
            touchWrapper.setBackgroundColor(
                ContextCompat.getColor(activity, android.R.color.transparent)
            )
            (view as ViewGroup).addView(touchWrapper, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }

        return view
    }

    fun setListener(listener: OnTouchListener) {
        mListener = listener
    }

    interface OnTouchListener {
        fun onTouch()
    }

    inner class TouchableWrapper(context: Context) : FrameLayout(context) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                // Moves and other actions are not reported; a drag gives one call when it starts
                // and one when it ends.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> mListener?.onTouch()
            }
            return super.dispatchTouchEvent(event)
        }
    }
}
