/*
 * Shows StateCode entries in a drop-down as the name followed by the value in parentheses, leaving
 * the value out when it is NA. Count, items and text all come from the replaceable list property,
 * so setData can swap entries after construction.
 */
package com.dalmefen.hospice.screen.patientinfo.demographic

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.dalmefen.hospice.domain.models.StateCode

class StateAdapter(
    context: Context,
    textViewResourceId: Int,
    var list: List<StateCode>
) :
    ArrayAdapter<StateCode>(context, textViewResourceId, list) {

    /**
     * Reads from list rather than the list given to ArrayAdapter, so entries set later through
     * setData are the ones counted and shown.
     */
    override fun getCount(): Int = list.size
    override fun getItem(position: Int): StateCode = list[position]
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Both the closed view and the drop-down rows use the drop-down layout; name Ohio with
        // value OH shows "Ohio (OH)", while value NA shows only the name and a trailing space.
        val view: TextView =
            super.getDropDownView(position, convertView, parent) as TextView
        val showCode = if (list[position].value != "NA") "(${list[position].value})" else ""
        view.text = "${list[position].name} $showCode"

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: TextView =
            super.getDropDownView(position, convertView, parent) as TextView
        val showCode = if (list[position].value != "NA") "(${list[position].value})" else ""
        view.text = "${list[position].name} $showCode"

        return view
    }


    /**
     * Only the reference held here changes; ArrayAdapter keeps the list passed to its constructor.
     */
    fun setData(states: ArrayList<StateCode>) {
        list = states
        notifyDataSetChanged()
    }
}
