/*
 * Suggests users by full name while an '@' or '#' tag is being typed into an autocomplete field.
 * The filter scans a fixed copy of every user on a worker thread and collects matches.
 * publishResults then swaps those matches into the adapter's own list on the UI thread. getCount,
 * getItem and getView read that list to draw "first last" rows.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory.autocompletelist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.User
import java.util.Locale

class AutoCompleteTagAdapter constructor(
    private val mContext: Context,
    textViewResourceId: Int,
    private val mUsers: List<User>
) : ArrayAdapter<User>(
    mContext,
    textViewResourceId,
    mUsers
) {
    
    // Full user list to filter from; the adapter's own list is replaced by the filter results
    private val mTempUsers: List<User> = ArrayList(mUsers)
    /**
     * Reused by every filter run, so it is copied into the results; a later clear then cannot
     * change a list that has already been published.
     */
    private val mSuggestions: ArrayList<User> = arrayListOf()
    
    /**
     * mUsers is the list handed to ArrayAdapter, so the clear and add calls in publishResults
     * change what this count and getItem return.
     */
    override fun getCount(): Int = mUsers.size
    
    override fun getItem(position: Int): User = mUsers[position]
    
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Reuses convertView when one is given instead of inflating a new row.
        val view = convertView ?: layoutInflater.inflate(R.layout.list_row_autocomplete_text, parent, false)
        val patient = getItem(position)
        view?.findViewById<TextView>(R.id.userNameText)?.let {
            it.text = String.format("%s %s", patient.firstName, patient.lastName)
        }
        return view
    }
    
    override fun getFilter(): Filter = nameFilter
    
    private val nameFilter = object : Filter() {
        // Supplies the text that goes back into the field when a suggestion is picked.
        override fun convertResultToString(resultValue: Any): CharSequence {
            val patient: User = resultValue as User
            return String.format("%s %s", patient.firstName, patient.lastName)
        }
        
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = if (constraint != null) {
                // Only filter while an '@' or '#' tag is being typed after the last space
                if (constraint.toString().lastIndexOf('@') <= constraint.toString().lastIndexOf(' ') &&
                    constraint.toString().lastIndexOf('#') <= constraint.toString().lastIndexOf(' ')
                ) {
                    // The count is zero here, so publishResults leaves the shown rows untouched.
                    return FilterResults()
                }
                mSuggestions.clear()
                
                for (user in mTempUsers) {
                    val fullName = String.format("%s %s", user.firstName, user.lastName)
                    val lowerCaseConstraintString = constraint.toString().lowercase(Locale.ROOT)
                    // For "hi @Jo" the text after the last '@' is "jo", so every user whose
                    // lower-cased full name contains "jo" is kept. Whenever any '@' is present,
                    // the '#' text is ignored.
                    val tagName = when {
                        lowerCaseConstraintString.contains("@") -> {
                            lowerCaseConstraintString.substring(lowerCaseConstraintString.lastIndexOf('@') + 1)
                        }
                        else -> {
                            ""
                        }
                    }
                    val filterName = when {
                        lowerCaseConstraintString.contains("#") -> {
                            lowerCaseConstraintString.substring(lowerCaseConstraintString.lastIndexOf('#') + 1)
                        }
                        else -> {
                            ""
                        }
                    }
                    when {
                        tagName.isNotEmpty() && fullName.lowercase(Locale.ROOT).contains(tagName) -> {
                            mSuggestions.add(user)
                        }
                        // With no '@', the text after the last '#' is used. For "note #" that text
                        // is empty, and every user matches because any name contains "".
                        tagName.isEmpty() && fullName.lowercase(Locale.ROOT).contains(filterName)   -> {
                            mSuggestions.add(user)
                        }
                    }
                }
                FilterResults().apply {
                    values = ArrayList(mSuggestions)
                    count = mSuggestions.size
                }
            } else {
                FilterResults()
            }
            return results
        }
        
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Null values become an empty list, so the loop below never sees null.
            @Suppress("UNCHECKED_CAST") val filterList = results.values as List<User>? ?: listOf()
            // A search with no matches keeps the previous suggestions rather than emptying the
            // list.
            if (results.count > 0) {
                clear()
                for (user in filterList) {
                    add(user)
                }
                notifyDataSetChanged()
            }
        }
    }
    
}
