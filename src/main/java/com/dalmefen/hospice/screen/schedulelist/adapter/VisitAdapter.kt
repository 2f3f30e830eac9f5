/*
 * Shows a mixed list of section labels and visit rows, and works out list changes with
 * AsyncListDiffer. Callers set visitListItems, which submits the list to the differ. Reads come
 * from the differ's current list, so getItemCount, getItemViewType and onBindViewHolder all use
 * the same snapshot. An item with non-null text is drawn as a label row and any other item as a
 * visit row. Each holder gets all three click listeners before bind.
 */
package com.dalmefen.hospice.screen.schedulelist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.databinding.ListRowLabelBinding
import com.dalmefen.hospice.databinding.ListRowVisitBinding
import com.dalmefen.hospice.model.user.VisitListItem

class VisitAdapter(private val mOnVisitClickListener: VisitHolder.OnVisitClickListener,
                    private val mOnCloudClickListener: OnCloudClickListener,
                    private val onMissedVisitClickListener: VisitHolder.OnMissedVisitClickListener) :
    RecyclerView.Adapter<VisitHolder>() {

    private val diffCallback = object : DiffUtil.ItemCallback<VisitListItem>() {

        override fun areItemsTheSame(oldItem: VisitListItem, newItem: VisitListItem): Boolean {
            // Two items count as the same row only when both their text and their visit id match;
            // when both visits are null the ids compare equal, so such items are matched by text
            // alone.
            return oldItem.text == newItem.text && oldItem.visit?.id == newItem.visit?.id
        }

        override fun areContentsTheSame(oldItem: VisitListItem, newItem: VisitListItem): Boolean {
            // Contents are compared only by hashCode, so a row is rebound whenever the item's hash
            // changes.
            return oldItem.hashCode() == newItem.hashCode()
        }

    }

    /**
     * The differ takes this adapter and sends it the change notifications after each diff, so no
     * manual notify call is needed.
     */
    private val differ = AsyncListDiffer<VisitListItem>(this, diffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitHolder {
        // viewType comes from getItemViewType: 0 for label rows, 1 for visit rows.
        return if (viewType == LABEL_VIEW_TYPE) {
            val binding = ListRowLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VisitHolder.VisitLabelViewHolder(binding, parent.context)
        } else {
            val binding = ListRowVisitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VisitHolder.VisitViewHolder(binding, parent.context)
        }
    }

    /**
     * Listeners are set again on every bind because a recycled holder can be reused at any
     * position.
     */
    override fun onBindViewHolder(holder: VisitHolder, position: Int) {
        val item = visitListItems[position]
        holder.apply {
            setOnVisitClickListener(mOnVisitClickListener)
            setOnCloudClickListener(mOnCloudClickListener)
            setOnMissedVisitClickListener(onMissedVisitClickListener)
            bind(item)
        }
    }

    override fun getItemCount(): Int {
        return if (visitListItems.isNotEmpty()) {
            visitListItems.size
        } else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (visitListItems[position].text != null) {
            LABEL_VIEW_TYPE
        } else VISIT_VIEW_TYPE
    }


    /**
     * A set starts the diff; the new list is only returned by the getter once the differ has
     * applied it, so a read right after a set can still see the previous list.
     */
    var visitListItems: List<VisitListItem>
        get() = differ.currentList
        set(value) {
            differ.submitList(value)
        }

    companion object {
        private const val LABEL_VIEW_TYPE = 0
        private const val VISIT_VIEW_TYPE = 1
    }
}
