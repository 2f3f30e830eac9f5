/*
 * Supplies a RecyclerView with one row per ConversationAsset in the given list. Each row inflates
 * ItemAttachmentListBinding, and binding hands the asset and the optional click callback to
 * AttachmentViewHolder.bind.
 */
package com.dalmefen.hospice.screen.attachmentviewer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.databinding.ItemAttachmentListBinding
import com.dalmefen.hospice.domain.models.ConversationAsset

/**
 * The callback is invoked with the clicked row's adapter position, so callers can index back into
 * the same list.
 */
class AttachmentAdapter(
    private val mAttachmentFiles: List<ConversationAsset>,
    private val viewFileClickListener: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<AttachmentViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding =
            ItemAttachmentListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return AttachmentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mAttachmentFiles.size
    }

    /**
     * The position indexes the list directly, so the list must keep the size reported by
     * getItemCount.
     */
    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val file = mAttachmentFiles[position]
        holder.bind(file, viewFileClickListener)
    }
}
