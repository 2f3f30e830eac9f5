package com.dalmefen.hospice.screen.patientcontactlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.PatientContactRelationship

/**
 * Spinner adapter with a disabled hint row at position 0 ahead of the relationships, so each
 * adapter position is one past its index in items.
 */
class PatientRelationshipsAdapter(
    context: Context,
    private val items: List<PatientContactRelationship>
) : ArrayAdapter<PatientContactRelationship>(context, R.layout.state_spinner) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        renderSpinnerItem(position, convertView, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        renderSpinnerItem(position, convertView, parent)

    private fun renderSpinnerItem(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view: TextView = convertView as TextView? ?: LayoutInflater.from(context)
            .inflate(R.layout.state_spinner, parent, false) as TextView

        view.isEnabled = isEnabled(position)

        // Position 0 shows the hint text. Any other position shows the label of items[position -
        // 1], e.g. position 3 shows items[2].
        if (position == 0) {
            view.text = context.getString(R.string.hint_select_relationship)
        } else {
            view.text = getItem(position)?.label
        }

        return view
    }

    /**
     * Returns null for the hint row, so callers must handle a null selection.
     */
    override fun getItem(position: Int): PatientContactRelationship? {
        return if (position == 0) {
            // Note that, if the pos equals to 0, return null.
            null
        } else {
            items[position - 1]
        }
    }

    override fun isEnabled(position: Int): Boolean {
        return if (position == 0) {
            // Disable the first item.
            false
        } else {
            super.isEnabled(position)
        }
    }

    /**
     * For example, three relationships give a count of four.
     */
    override fun getCount(): Int =
        // Note that, this will return a size which adds 1 to the origin one
        // so that we add a HINT(mock item) for user, but pay attention to
        // "getView()" and other related methods.
        items.size + 1

}
