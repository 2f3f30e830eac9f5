/*
 * Binds one attachment-type label to a row and turns a tap on it into a listener call. The tapped
 * row's position is matched against fixed constants: 0 camera, 1 photos, 2 files, 3 location. Any
 * other position, including RecyclerView.NO_POSITION, calls nothing.
 * setOnAttachmentTypeClickListener must run before a click, or the lateinit listener throws.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory.attachmentdialog.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListRowAttachmentTypeDialogBinding
import com.dalmefen.hospice.screen.messaging.messageschathistory.attachmentdialog.adapter.AttachmentAdapter.OnAttachmentTypeClickListener

class AttachmentHolder(val binding: ListRowAttachmentTypeDialogBinding) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var mOnAttachmentTypeClickListener: OnAttachmentTypeClickListener

    fun bind(attachmentType: String) {

        binding.attachmentType.setText(attachmentType)
        // The position is read when the tap happens, not when the row is bound.
        itemView.setOnClickListener { onAttachmentTypeClicked(adapterPosition) }
    }

    private fun onAttachmentTypeClicked(adapterPosition: Int) {
        when (adapterPosition) {
            LOCATION -> mOnAttachmentTypeClickListener.onLocationClickListener()
            CAMERA -> mOnAttachmentTypeClickListener.onCameraClickListener()
            PHOTOS -> mOnAttachmentTypeClickListener.onPhotosClickListener()
            FILES -> mOnAttachmentTypeClickListener.onFilesClickListener()
        }
    }

    fun setOnAttachmentTypeClickListener(onAttachmentTypeClickListener: OnAttachmentTypeClickListener) {
        mOnAttachmentTypeClickListener = onAttachmentTypeClickListener
    }


    companion object {

        private const val LOCATION = 3
        private const val CAMERA = 0
        private const val PHOTOS = 1
        private const val FILES = 2
    }

}
