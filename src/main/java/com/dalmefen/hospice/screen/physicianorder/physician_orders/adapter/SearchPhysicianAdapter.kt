/*
 * Feeds physician names to an autocomplete field and narrows them by a case-insensitive substring
 * match. It keeps two copies of the incoming list: allPhysicianList is the unchanged source the
 * filter reads, and list is what getCount, getItem and getView show. performFiltering builds the
 * matches and publishResults rewrites list with them, then notifies the view to redraw.
 */
package com.dalmefen.hospice.screen.physicianorder.physician_orders.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.PhysicianItem

import java.util.Locale

class SearchPhysicianAdapter(val mContext: Context, val mLayoutResourceId: Int, list: ArrayList<PhysicianItem>) :
    ArrayAdapter<PhysicianItem>(mContext, mLayoutResourceId, list) {
    private val list: MutableList<PhysicianItem?>
    private var allPhysicianList: List<PhysicianItem?>


    init {
        // Both fields are copies, so clearing list during filtering leaves allPhysicianList and
        // the caller's list untouched.
        this.list = ArrayList(list)
        allPhysicianList = ArrayList(list)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): PhysicianItem {
        // A null entry at this position throws here.
        return list[position]!!
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            // mContext must be an Activity, or this cast throws ClassCastException.
            val inflater = (mContext as Activity).layoutInflater
            convertView = inflater.inflate(mLayoutResourceId, parent, false)
        }
        try {
            val item = getItem(position)
            // The row layout must contain a TextView with this id; any exception is printed and
            // the row is returned without new text.
            val auto_textview = convertView?.findViewById<View>(R.id.autoCompleteTextView) as TextView
            auto_textview.setText(item.name)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return convertView!!
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            override fun convertResultToString(resultValue: Any): String? {
                // Puts the chosen physician's name, not the object's toString, into the text
                // field.
                val item = resultValue as PhysicianItem
                return item.name
            }

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // A null constraint leaves count at 0, which publishResults treats as a reset to
                // the full list.
                if (constraint != null) {
                    val sug: MutableList<PhysicianItem> = arrayListOf()
                    for (physicianItem in allPhysicianList) {
                        // For example, "Smith" lowercases to "smith", which contains the typed
                        // "SM" lowercased to "sm", so it matches.
                        if (physicianItem!!.name!!.lowercase(Locale.getDefault()).contains(
                                constraint.toString()
                                    .lowercase(Locale.getDefault())
                            )
                        ) {
                            sug.add(physicianItem)
                        }
                    }
                    results.values = sug
                    results.count = sug.size
                }
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                list.clear()
                // Any non-empty match set replaces the shown rows.
                if (results.count > 0) {
                    for (c in results.values as List<*>) {
                        if (c is PhysicianItem) {
                            list.add(c)
                        }
                    }
                    notifyDataSetChanged()
                } else if (constraint == null) {
                    // no filter, add entire original list back in
                    list.addAll(allPhysicianList)
                    notifyDataSetInvalidated()
                }
            }
        }
    }
}
