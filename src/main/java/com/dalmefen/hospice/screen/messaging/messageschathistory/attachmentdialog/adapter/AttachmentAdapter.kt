/*
 * Lists attachment-type labels in a RecyclerView, one AttachmentHolder per label. Each row gets
 * the shared click listener, and the holder turns the row position into one of the four callbacks,
 * so the order of labels must match the positions the holder expects.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory.attachmentdialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListRowAttachmentTypeDialogBinding

class AttachmentAdapter(private val mAttachmentTypes: List<String>, private val mOnAttachmentTypeClickListener: OnAttachmentTypeClickListener) :
        RecyclerView.Adapter<AttachmentHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentHolder {
        return AttachmentHolder(
                ListRowAttachmentTypeDialogBinding.inflate(LayoutInflater.from(parent.context),
                        parent, false))
    }

    override fun onBindViewHolder(holder: AttachmentHolder, position: Int) {
        val attachmentType = mAttachmentTypes[position]
        // The listener is set before bind because the holder keeps it in a lateinit field that a
        // click reads.
        holder.setOnAttachmentTypeClickListener(mOnAttachmentTypeClickListener)
        holder.bind(attachmentType)
    }

    override fun getItemCount(): Int {
        return mAttachmentTypes.size
    }

    /**
     * Which callback fires depends only on the tapped row's position, not on the label text.
     */
    interface OnAttachmentTypeClickListener {
        fun onLocationClickListener()

        fun onCameraClickListener()

        fun onPhotosClickListener()

        fun onFilesClickListener()
    }
}
