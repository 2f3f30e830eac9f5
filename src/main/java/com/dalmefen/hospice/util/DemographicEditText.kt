/*
 * An edit text that moves the cursor back to the end of its text whenever the selection changes,
 * so the user cannot place the cursor mid-text or select a range.
 */
package com.dalmefen.hospice.util

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class DemographicEditText : AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        // Navigate cursor to the end of the editText
        text?.length?.let { setSelection(it) }

    }
}
