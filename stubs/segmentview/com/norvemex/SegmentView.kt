// Stands for the segmented control of the com.norvemex segmentview library (its R class,
// com.norvemex.segmentview.R, is in src/main/java), which no registry here serves: a row of
// labelled segments of which one is selected, with the members the app calls.
package com.norvemex

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.norvemex.segmentview.R

/**
 * Builds a horizontal row of equally weighted TextView segments, split by one-pixel lines, once in
 * init from the attributes (at least one segment, two by default). setSelectedIndex recolours
 * every segment and turns an out-of-range index into -1. Clicks reach the listener through
 * onSegmentClicked.
 */
class SegmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A tap on an unselected segment selects it and reports onSegmentItemSelected; a tap on the
     * selected one reports onSegmentItemReselected. setSelectedIndex reports nothing.
     */
    interface OnSegmentItemSelectedListener {
        fun onSegmentItemSelected(index: Int)
        fun onSegmentItemReselected(index: Int)
    }

    private val segments = mutableListOf<TextView>()
    private var listener: OnSegmentItemSelectedListener? = null

    private var selectedBackgroundColor = Color.rgb(0x33, 0x66, 0xCC)
    private var selectedTextColor = Color.WHITE
    private var unselectedBackgroundColor = Color.WHITE
    private var unselectedTextColor = Color.rgb(0x33, 0x66, 0xCC)
    private var separateLineColor = Color.rgb(0x33, 0x66, 0xCC)
    private var innerPadding = 0
    private var textAppearance = 0

    private var mSelectedIndex = -1

    /** The selected segment, or -1 while none is. */
    val selectedIndex: Int
        get() = mSelectedIndex

    init {
        orientation = HORIZONTAL
        var numSegments = 2
        var initialIndex = -1
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.SegmentView, defStyleAttr, 0)
            numSegments = a.getInt(R.styleable.SegmentView_numSegments, numSegments)
            initialIndex = a.getInt(R.styleable.SegmentView_selectedIndex, initialIndex)
            selectedBackgroundColor = a.getColor(R.styleable.SegmentView_selectedBackgroundColor, selectedBackgroundColor)
            selectedTextColor = a.getColor(R.styleable.SegmentView_selectedTextColor, selectedTextColor)
            unselectedBackgroundColor = a.getColor(R.styleable.SegmentView_unselectedBackgroundColor, unselectedBackgroundColor)
            unselectedTextColor = a.getColor(R.styleable.SegmentView_unselectedTextColor, unselectedTextColor)
            separateLineColor = a.getColor(R.styleable.SegmentView_separateLineColor, separateLineColor)
            innerPadding = a.getDimensionPixelSize(R.styleable.SegmentView_innerPadding, innerPadding)
            textAppearance = a.getResourceId(R.styleable.SegmentView_textAppearance, textAppearance)
            a.recycle()
        }
        for (i in 0 until numSegments.coerceAtLeast(1)) {
            if (i > 0) {
                addView(View(context).apply { setBackgroundColor(separateLineColor) },
                    LayoutParams(1, LayoutParams.MATCH_PARENT))
            }
            val segment = TextView(context).apply {
                gravity = Gravity.CENTER
                if (textAppearance != 0) setTextAppearance(textAppearance)
                setPadding(innerPadding, innerPadding, innerPadding, innerPadding)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                isClickable = true
                setOnClickListener { onSegmentClicked(i) }
            }
            segments.add(segment)
            addView(segment, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        setSelectedIndex(initialIndex)
    }

    /** Sets the label of the segment at index. */
    fun setText(index: Int, text: String?) {
        segments[index].text = text
    }

    /** Selects the segment at index (-1 for none) without telling the listener. */
    fun setSelectedIndex(index: Int) {
        mSelectedIndex = if (index in segments.indices) index else -1
        segments.forEachIndexed { i, segment ->
            val selected = i == mSelectedIndex
            segment.isSelected = selected
            segment.setBackgroundColor(if (selected) selectedBackgroundColor else unselectedBackgroundColor)
            segment.setTextColor(if (selected) selectedTextColor else unselectedTextColor)
        }
    }

    fun setOnSegmentItemSelectedListener(listener: OnSegmentItemSelectedListener?) {
        this.listener = listener
    }

    private fun onSegmentClicked(index: Int) {
        if (index == mSelectedIndex) {
            listener?.onSegmentItemReselected(index)
        } else {
            setSelectedIndex(index)
            listener?.onSegmentItemSelected(index)
        }
    }
}
