/*
 * Supplies HospiceEnum values to a spinner and shows each value's name both in the closed view and
 * in the drop-down rows. getCount and getItem read the list field rather than ArrayAdapter's
 * internal storage, so setData can replace the list by reassigning that field and calling
 * notifyDataSetChanged.
 */
package com.dalmefen.hospice.screen.patientinfo.emergencypreparedness

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.dalmefen.hospice.model.enums.HospiceEnum

class EvacuationZoneAdapter(
    context: Context,
    textViewResourceId: Int,
    var list: List<HospiceEnum>
) :
    ArrayAdapter<HospiceEnum>(context, textViewResourceId, list) {
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): HospiceEnum? {
        return list[position]
    }

    /**
     * The id is just the position, so ids change whenever setData replaces the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // The selected item is rendered with the same layout as the drop-down rows
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.text = list[position].name.toString()
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.text = list[position].name.toString()
        return view
    }

    /**
     * The superclass keeps the list passed to its constructor, so only the overridden count, item
     * and view methods see the new zones.
     */
    fun setData(zones: ArrayList<HospiceEnum>) {
        list = zones
        notifyDataSetChanged()
    }

}
