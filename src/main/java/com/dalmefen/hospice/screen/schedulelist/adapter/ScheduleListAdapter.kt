/*
 * Shows a fixed list of visits in a RecyclerView, one ScheduleListHolder row per visit, binding
 * the visit at each position. The click listener is handed to the holder on every bind. Taps come
 * back as the row's adapter position, not the visit, so the receiver must index the same list to
 * find the visit.
 */
package com.dalmefen.hospice.screen.schedulelist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListRowTaskBinding
import com.dalmefen.hospice.domain.models.Visit

class ScheduleListAdapter(private val mVisits: List<Visit>, private val mOnTaskClickListener: OnTaskClickListener) :
    RecyclerView.Adapter<ScheduleListHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleListHolder {
        val binding =
            ListRowTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScheduleListHolder(binding)
    }

    override fun onBindViewHolder(holder: ScheduleListHolder, position: Int) {
        val visit = mVisits[position]
        holder.setOnTaskClickListener(mOnTaskClickListener)
        holder.bind(visit)
    }

    override fun getItemCount(): Int {
        return mVisits.size
    }

    interface OnTaskClickListener {
        fun onTaskClickListener(position: Int)
    }
}
