/*
 * Renders date-range items as single text rows for both the closed spinner and its dropdown, using
 * the platform spinner layouts. getView and getDropDownView differ only in the layout they hand to
 * bindText.
 */
package com.dalmefen.hospice.screen.symptomsratings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * Date-range dropdown of the symptom ratings screen. Each row reads "<range start> - <current date>",
 * in the order of [items], so a selected position is the index of its range.
 */
class SymptomsRatingsSpinnerAdapter(
        context: Context,
        private val items: List<SymptomsRatingsDateRange.Item>
) : BaseAdapter() {

    /**
     * Built once from the constructor's context and reused for every inflation.
     */
    private val inflater = LayoutInflater.from(context)

    sealed class SymptomsRatingsDateRange {
        // toString is what bindText shows, so changing it changes every row.
        data class Item(val range: String, val currentDate: String) : SymptomsRatingsDateRange() {
            override fun toString(): String = "$range - $currentDate"
        }
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): SymptomsRatingsDateRange.Item = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
            bindText(position, convertView, parent, android.R.layout.simple_spinner_item)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View =
            bindText(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item)

    /**
     * Reuses convertView when given, otherwise inflates the layout; the TextView cast holds
     * because both platform spinner layouts are a lone TextView.
     */
    private fun bindText(position: Int, convertView: View?, parent: ViewGroup?, layout: Int): View {
        val view = convertView ?: inflater.inflate(layout, parent, false)
        (view as TextView).text = getItem(position).toString()
        return view
    }
}
