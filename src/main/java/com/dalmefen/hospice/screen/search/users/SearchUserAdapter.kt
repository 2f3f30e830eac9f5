/*
 * Shows users as "Last, First" rows in the platform's select_dialog_item layout and passes a
 * tapped row's user to the callback given at construction. The users property is swapped from
 * outside, and the caller must call a notify method afterwards, since the adapter never does.
 */
package com.dalmefen.hospice.screen.search.users

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.domain.models.User

class SearchUserAdapter(
    var users: List<User>,
    val onUserSelected: (user: User) -> Unit
) : RecyclerView.Adapter<SearchUserAdapter.SearchUserVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchUserVH {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.select_dialog_item, parent, false)
        return SearchUserVH(view)
    }

    override fun onBindViewHolder(holder: SearchUserVH, position: Int) {
        val user = users[position]
        holder.bind("${user.lastName}, ${user.firstName}")
    }

    override fun getItemCount(): Int = users.size

    inner class SearchUserVH(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(name: String) {
            itemView.findViewById<TextView>(android.R.id.text1)!!.text = name
            itemView.setOnClickListener {
                // layoutPosition is read at tap time rather than bind time, so the callback gets
                // the user at the row's current position in the users list.
                onUserSelected(users[layoutPosition])
            }
        }
    }
}
