package com.dalmefen.hospice.screen.messaging.attachmentpreview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.LayoutAttachmentPreviewItemBinding
import com.squareup.picasso.Picasso

/**
 * Reads the list without changing it; deletions are reported through the callback with the bound
 * position.
 */
class ThumbnailsAdapter(
    val mAttachmentPreviews: List<AttachmentPreview>,

    private val onDeleteIconClickListener: (position: Int) -> Unit
) : RecyclerView.Adapter<ThumbnailsAdapter.AttachmentPreviewListHolder>() {

    /**
     * The position of the selected thumbnail, initially set to 0.
     */
    private var mSelectedThumbnailPosition: Int = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttachmentPreviewListHolder {
        val binding = LayoutAttachmentPreviewItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AttachmentPreviewListHolder(binding)
    }

    override fun onBindViewHolder(holder: AttachmentPreviewListHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return mAttachmentPreviews.size
    }

    /**
     * Sets the selected thumbnail.
     * @param position the position of the [AttachmentPreview]
     */
    fun setSelectedThumbnail(position: Int) {
        // The old position is kept so both the previous and the new row rebind, moving the delete
        // icon from one to the other.
        val cachedSelectedPosition = mSelectedThumbnailPosition
        mSelectedThumbnailPosition = position
        notifyItemChanged(cachedSelectedPosition)
        notifyItemChanged(position)
    }

    inner class AttachmentPreviewListHolder(val binding: LayoutAttachmentPreviewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Called when the recycler binds a view.
         * @param position the index position of the item
         */
        fun onBind(position: Int) {
            // if the current position matches the selected position,
            // show the delete icon, otherwise, hide it
            binding.ibtnDelete.visibility =
                if (mSelectedThumbnailPosition == position) View.VISIBLE else View.GONE
            // set the listeners
            binding.ibtnDelete.setOnClickListener {
                // The position is captured when the row is bound, so rows must be rebound after
                // items shift for it to stay current.
                onDeleteIconClickListener(position)
            }
            // get the attachment preview
            val attachmentPreview = mAttachmentPreviews[position]
            // Every bind sets the scale type for its own branch because a recycled holder may
            // still carry the other type's setting.
            if (attachmentPreview is AttachmentPreview.Document) {
                // if the attachmentPreview is a document
                binding.ivAttachmentThumbnail.scaleType = ImageView.ScaleType.CENTER_INSIDE
                // Matches a "pdf" suffix case-insensitively, like the pager's check.
                binding.ivAttachmentThumbnail.setImageResource(
                    // determine the type of icon to use
                    when {
                        attachmentPreview.mimeType?.endsWith("pdf", ignoreCase = true) == true ->
                            R.drawable.attachment_file_pdf
                        else -> R.drawable.ic_document_file
                    }
                )
            } else if (attachmentPreview is AttachmentPreview.Image) {
                // if the attachmentPreview is an image
                Picasso.get()
                    .load(attachmentPreview.uri)
                    .into(binding.ivAttachmentThumbnail)
                binding.ivAttachmentThumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
    }
}
