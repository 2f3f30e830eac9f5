/*
 * A generic list adapter that inflates the same layoutId for every row and lets the bind lambda
 * fill it, with the row's View as receiver. A tap passes the item at the row's current position to
 * onPhysicianSelected.
 */
package com.dalmefen.hospice.screen.search.physicians

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SearchAdapter(
    var physicians: List<Any>,
    private val layoutId: Int,
    private val bind: View.(item: Any) -> Unit,
    val onPhysicianSelected: (physician: Any) -> Unit
) : RecyclerView.Adapter<SearchAdapter.SearchUserVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchUserVH =
        SearchUserVH(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: SearchUserVH, position: Int) {
        holder.bind(physicians[position])
    }

    override fun getItemCount(): Int = physicians.size

    inner class SearchUserVH(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: Any) {
            itemView.bind(item)
            // The click reads layoutPosition at tap time, not at bind time, so it picks the item
            // the row shows at that moment.
            itemView.setOnClickListener { onPhysicianSelected(physicians[layoutPosition]) }
        }
    }

}
