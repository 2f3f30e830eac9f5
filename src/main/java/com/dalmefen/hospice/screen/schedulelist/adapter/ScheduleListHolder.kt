/*
 * Holds one visit row: bind writes the visit's task name and attaches a click handler that reports
 * the holder's current adapter position.
 */
package com.dalmefen.hospice.screen.schedulelist.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListRowTaskBinding
import com.dalmefen.hospice.domain.models.Visit

class ScheduleListHolder(val binding: ListRowTaskBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private var mOnTaskClickListener: ScheduleListAdapter.OnTaskClickListener? = null
    fun bind(visit: Visit?) {
        // A null visit leaves the row's earlier text and click handler in place.
        if (visit == null)
            return
        binding.taskName.text = visit.taskName

        // The listener is read only when the row is tapped, so setOnTaskClickListener must have
        // been given a non-null value by then or the !! throws.
        itemView.setOnClickListener { mOnTaskClickListener!!.onTaskClickListener(adapterPosition) }
    }

    fun setOnTaskClickListener(onTaskClickListener: ScheduleListAdapter.OnTaskClickListener?) {
        mOnTaskClickListener = onTaskClickListener
    }
}
