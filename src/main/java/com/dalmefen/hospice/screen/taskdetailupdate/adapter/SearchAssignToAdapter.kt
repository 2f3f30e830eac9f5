/*
 * Backs an auto-complete field that suggests users by full name. Two copies of the constructor
 * list are kept. allPhysicianList stays whole and is what the filter searches. list holds the
 * current suggestions that getCount, getItem and getView read. The Filter rebuilds list from its
 * results on each query and notifies the view so the drop-down refreshes.
 */
package com.dalmefen.hospice.screen.taskdetailupdate.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.User

class SearchAssignToAdapter(context: Context, @LayoutRes private val layoutResourceId: Int, list: ArrayList<User>) :
    ArrayAdapter<User>(context, layoutResourceId, list) {


    /**
     * Shown suggestions; cleared and refilled by publishResults on every filter pass.
     */
    private val list: MutableList<User> = ArrayList(list)
    /**
     * Full source for filtering; set once in init and not changed afterwards.
     */
    private var allPhysicianList: MutableList<User>

    init {
        allPhysicianList = ArrayList(list)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): User {
        return list[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cv = convertView
        if (cv == null) {
            // Inflating this way needs context to be an Activity, since the cast applies to
            // whatever Context was passed in.
            val inflater = (context as Activity).layoutInflater
            cv = inflater.inflate(layoutResourceId, parent, false)
        }
        try {
            // Row text is "firstName lastName"; the layout must contain a TextView with id
            // autoCompleteTextView.
            getItem(position).let { physician ->
                (cv?.findViewById<TextView>(R.id.autoCompleteTextView) as TextView).text =
                    physician.firstName + " " + physician.lastName
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return cv!!
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Text written into the field when a suggestion is picked, matching the row label.
             */
            override fun convertResultToString(resultValue: Any): CharSequence {
                return (resultValue as User).let { physician ->
                    physician.firstName + " " + physician.lastName
                }
            }

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // A null constraint leaves results empty with count 0, which publishResults treats
                // as a reset to the full list.
                constraint?.let {
                    val suggestion = mutableListOf<User>()
                    for (physician in allPhysicianList) {

                        val name = "${physician?.firstName} ${physician?.lastName}".lowercase()
                        // Case-insensitive substring match on the full name, so "jo" matches both
                        // "John Smith" and "Ann Jones".
                        if (name.contains(
                                constraint.toString().lowercase()
                            )
                        ) suggestion.add(physician)
                    }
                    results.values = suggestion
                    results.count = suggestion.size

                }

                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // With matches, list becomes exactly those; with a null constraint, the full list
                // is restored; with no matches for non-null text, list stays empty.
                list.clear()
                if (results.count > 0) {

                    (results.values as List<*>).forEach {
                        if (it is User) list.add(it)
                    }
                    notifyDataSetChanged()
                } else if (constraint == null) {
                    list.addAll(allPhysicianList)
                    notifyDataSetInvalidated()
                }
            }
        }
    }
}
