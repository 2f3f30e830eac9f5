/*
 * A spinner that opens a multi-choice dialog on click instead of a dropdown; its adapter is only
 * ever set to the title text. performClick and onCancel rely on setItems having run first, because
 * it fills items and the selected flags that the dialog edits in place through onClick. Selections
 * are copied into selectionList only in onCancel, which the OK button triggers, so
 * getSelectedItems returns the last confirmed choice.
 */
package com.dalmefen.hospice.util.multi_select_spinner

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.PointerIcon
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import com.dalmefen.hospice.R

class MultiSelectSpinner : AppCompatSpinner, DialogInterface.OnMultiChoiceClickListener,
    DialogInterface.OnCancelListener {

    /**
     * The builder is created once and reused. Each click sets its title, items and listeners again
     * before showing it.
     */
    val builder = AlertDialog.Builder(context)
    val selectionList: MutableList<String> = mutableListOf()

    private var items: List<String>? = null
    private var titleText: String? = null
    /**
     * Flags run parallel to items by index.
     */
    private lateinit var selected: BooleanArray

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    )

    override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {
        // which is the item's index. The flag changes immediately, before OK is pressed.
        selected[which] = isChecked
    }

    override fun onCancel(dialog: DialogInterface) {
        val spinnerBuffer = StringBuffer()
        selectionList.clear()
        // The list is rebuilt in item order: items [A,B,C] with flags [true,false,true] give
        // [A,C].
        items!!.forEachIndexed { index, _ ->
            if (selected[index]) {
                spinnerBuffer.append(items!![index])
                spinnerBuffer.append(", ")
                selectionList.add(items!![index])
            }
        }
        adapter = ArrayAdapter(
            context,
            R.layout.spinner_item_bold, arrayOf(titleText)
        )
        onDetachedFromWindow()
    }

    override fun onResolvePointerIcon(event: MotionEvent?, pointerIndex: Int): PointerIcon {
        return super.onResolvePointerIcon(event, pointerIndex)
    }

    override fun performClick(): Boolean {
        super.performClick()
        builder.setTitle(titleText)
        // Passing the live selected array makes the dialog open with the current flags checked.
        builder.setMultiChoiceItems(items!!.toTypedArray(), selected, this)
        // OK only cancels the dialog, and committing the selection happens in onCancel.
        builder.setPositiveButton(android.R.string.ok) { dialog, which -> dialog.cancel() }
        builder.setNeutralButton(context.getString(R.string.clear_selections)) { _, _ -> clearOptions() }
        builder.setOnCancelListener(this)
        builder.show()
        return true
    }

    private fun clearOptions() {
        // This replaces the flags with a new all-false array of the same size and reshows the
        // dialog. selectionList is not cleared here, so getSelectedItems keeps the old values
        // until the dialog is next cancelled.
        selected = items?.size?.let { BooleanArray(it) }!!
        for (i in selected.indices) {
            selected[i] = false
        }
        builder.setMultiChoiceItems(items!!.toTypedArray(), selected, this)
        builder.show()
    }

    fun setItems(items: List<String>, titleText: String?) {
        this.items = items
        this.titleText = titleText
        initSelected(emptyList())
        adapter = ArrayAdapter(
            context,
            R.layout.spinner_item_bold, arrayOf(titleText)
        )
    }

    fun setItems(items: List<String>, title: String?, defaultSelectedItems: List<String>?) {
        this.items = items
        this.titleText = title
        initSelected(defaultSelectedItems)
        adapter = ArrayAdapter(
            context,
            R.layout.spinner_item_bold, arrayOf(title)
        )
    }

    private fun initSelected(defaultSelectedItems: List<String>?) {
        selectionList.clear()
        this.items?.let {
            this.selected = BooleanArray(it.size)
            for (i in selected.indices) {
                // Items are matched by string equality. Null or empty defaults select nothing, and
                // every duplicate of a default item is selected.
                if (defaultSelectedItems?.contains(it[i]) == true) {
                    selected[i] = true
                    selectionList.add(it[i])
                } else {
                    selected[i] = false
                }
            }
        }
    }

    fun getSelectedItems(): List<String> {
        // A copy is returned, so later changes to selectionList do not affect the caller's list.
        return selectionList.toList()
    }
}
