/*
 * Holds one attachment row, showing the document name and forwarding row clicks to a listener that
 * the adapter sets before each bind.
 */
package com.dalmefen.hospice.screen.taskdetailupdate.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.RowAttachmentBinding
import com.dalmefen.hospice.domain.models.TaskDocumentsResItem

class TaskAttachmentHolder internal constructor(val binding: RowAttachmentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var mOnTaskClickListener: TaskAttachmentsAdapter.OnTaskAttachmentClickListener? = null

    fun bind(attachment: TaskDocumentsResItem?) {
        // A null attachment is skipped, so nothing is set on the row.
        attachment?.let {
            binding.tvAttachmentName.text = attachment.documentName
            itemView.setOnClickListener {
                // Relies on setOnTaskClickListener having been called first, as onBindViewHolder
                // does.
                mOnTaskClickListener!!.onTaskAttachmentClickListener(attachment)
            }
        }
    }

    fun setOnTaskClickListener(onTaskClickListener: TaskAttachmentsAdapter.OnTaskAttachmentClickListener?) {
        mOnTaskClickListener = onTaskClickListener
    }

}
