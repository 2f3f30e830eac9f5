/*
 * Supplies case-insensitive prefix suggestions for an autocomplete field from a list of strings.
 * The ArrayAdapter base displays the items list, which filtering clears and refills from the
 * separate itemsAll copy. getView writes each entry into the layout's text1 view, and updateList
 * replaces both lists together.
 */
package com.dalmefen.hospice.screen.allergies.allergylist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import java.util.Locale

class AllergyAutocompleteAdapter(context: Context?, private val viewResourceId: Int, private val items: ArrayList<String>) :
        ArrayAdapter<String>(context!!, viewResourceId, items) {

    /**
     * ArrayAdapter's clear and add change the list passed to it, so this copy keeps the full set
     * that each filter pass searches.
     */
    private val itemsAll: ArrayList<String> = items.clone() as ArrayList<String>
    private val suggestions: ArrayList<String> = arrayListOf()

    override fun getView(position: Int, iconView: View?, parent: ViewGroup): View {
        var convertView = iconView
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(viewResourceId, null)
        }
        val allergen = items[position]
        (convertView?.findViewById<TextView>(android.R.id.text1) as TextView).text = allergen
        return convertView!!
    }

    override fun getFilter(): Filter {
        return nameFilter
    }

    var nameFilter: Filter = object : Filter() {
        override fun convertResultToString(resultValue: Any): CharSequence {
            return resultValue as String
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            if (constraint != null) {

                suggestions.clear()

                for (allergen in itemsAll) {
                    // This is a prefix match that ignores case: the constraint "pen" matches
                    // "Penicillin" but not "Aspen".
                    if (allergen.lowercase(Locale.ROOT).startsWith(constraint.toString().lowercase(Locale.ROOT), true)) {
                        suggestions.add(allergen)
                    }
                }
                val filterResults = FilterResults()
                // A copy is published because suggestions is cleared again on the next filter
                // pass.
                filterResults.values = ArrayList(suggestions)
                filterResults.count = suggestions.size
                return filterResults
            } else {
                // These results have null values, which publishResults ignores, so the shown list
                // stays as it was.
                return FilterResults()
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null && results.values != null) {
                val filterList = results.values as ArrayList<String>
                // When nothing matches, the previous suggestions are left in place rather than
                // emptied.
                if (results.count > 0) {
                    clear()
                    filterList.forEach { allergen -> add(allergen) }
                    notifyDataSetChanged()
                }
            }
        }
    }

    fun updateList(medications: ArrayList<String>) {
        items.clear()
        itemsAll.clear()
        items.addAll(medications)
        itemsAll.addAll(medications)
        notifyDataSetChanged()
    }
}
