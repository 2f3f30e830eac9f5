/*
 * Lists task attachments in a RecyclerView, one row per item of a fixed list. Each bind hands the
 * row holder the shared click listener and then the item. Tapping a row then passes that item back
 * to the screen through OnTaskAttachmentClickListener.
 */
package com.dalmefen.hospice.screen.taskdetailupdate.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.RowAttachmentBinding
import com.dalmefen.hospice.domain.models.TaskDocumentsResItem

class TaskAttachmentsAdapter(
    private val list: List<TaskDocumentsResItem>,
    private val mOnTaskClickListener: OnTaskAttachmentClickListener
) :
    RecyclerView.Adapter<TaskAttachmentHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskAttachmentHolder {
        val binding =
            RowAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskAttachmentHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskAttachmentHolder, position: Int) {
        val item = list[position]
        // Set before bind because the click handler installed in bind calls this listener.
        holder.setOnTaskClickListener(mOnTaskClickListener)
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Implemented by the caller to react to a tapped attachment.
     */
    interface OnTaskAttachmentClickListener {
        fun onTaskAttachmentClickListener(item: TaskDocumentsResItem)
    }
}
