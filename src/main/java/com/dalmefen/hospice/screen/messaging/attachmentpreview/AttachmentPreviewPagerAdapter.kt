package com.dalmefen.hospice.screen.messaging.attachmentpreview

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.LayoutAttachmentPreviewBinding
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.FileUtil
import com.dalmefen.hospice.util.transformation.RoundedCornersTransform
import com.squareup.picasso.Picasso

/**
 * This class is the adapter for the [androidx.viewpager.widget.ViewPager] of the attachment
 * previews. It is responsible for instantiating the appropriate view container
 * depending on the corresponding [AttachmentPreview] - document versus image.
 */
class AttachmentPreviewPagerAdapter(
    private val context: Context,
    private val attachmentPreviews: MutableList<AttachmentPreview>
) : PagerAdapter() {

    /**
     * This method is used to add additional pages with their respective [AttachmentPreview].
     * @param attachmentPreview -a list that represents the pages to be added with their
     * respective [AttachmentPreview].
     */
    fun addAttachmentPreview(attachmentPreview: List<AttachmentPreview>) {
        // This call, together with getItemPosition returning POSITION_NONE, makes every page
        // rebuild from the updated list.
        attachmentPreviews.addAll(attachmentPreview)
        notifyDataSetChanged()
    }

    /**
     * This method is used to remove the page on a given index.
     * @param index - the index of the page to be removed.
     */
    fun removeAttachmentPreview(index: Int) {
        // Throws IndexOutOfBoundsException for an index outside the list.
        attachmentPreviews.removeAt(index)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return attachmentPreviews.size
    }

    /**
     * This function is an getter used to retrieve the list of [AttachmentPreview].
     */
    fun getItems(): List<AttachmentPreview> {
        // Returns the backing list itself, so later add or remove calls show through this
        // reference.
        return attachmentPreviews
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Each page is keyed by its own root view, the object returned from instantiateItem.
        return view == `object` as ConstraintLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val attachmentPreview = attachmentPreviews[position]

        // attachToRoot is false because the view is added to the container explicitly before
        // returning.
        val newView = (context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater)
            .inflate(
                R.layout.layout_attachment_preview,
                container,
                false
            )

        val binding = LayoutAttachmentPreviewBinding.bind(newView)

        // Both containers start hidden so only the branch for this preview type becomes visible.
        resetPreviews(binding)
        if (attachmentPreview is AttachmentPreview.Document) {
            // if the attachment preview is a document
            val filePath = FileUtil.getPathFromUri(context, attachmentPreview.uri)
            // show the file container
            binding.clFile.visibility = View.VISIBLE
            // set the filename and file size
            binding.tvFilename.text = FileUtil.getFileName(filePath)
            binding.tvFilesize.text =
                Formatter.formatFileSize(context, FileUtil.getFileSize(filePath))
            // check the file type
            if (attachmentPreview.mimeType.endsWith("JPG", true)) {
                // if the file is a jpg
                binding.tvFiletype.text = "JPG"
                binding.ivFileMimetype.setImageResource(R.drawable.attachment_file_jpg)
            } else if (attachmentPreview.mimeType.endsWith("PDF", true)) {
                // if the file is a pdf
                binding.tvFiletype.text = "PDF"
                binding.ivFileMimetype.setImageResource(R.drawable.attachment_file_pdf)
            } else {
                // cant determine the file type
                binding.tvFiletype.visibility = View.GONE
                binding.ivFileMimetype.setImageResource(R.drawable.ic_document_file)
            }
        } else if (attachmentPreview is AttachmentPreview.Image) {
            // if the attachment preview is an image
            binding.ivAttachmentPreview.visibility = View.VISIBLE
            // Decodes to 500x500 with corner radius 15, so large images are not loaded at full
            // size.
            Picasso.get().load(attachmentPreview.uri).transform(
                RoundedCornersTransform(
                    15
                )
            ).resize(
                Constant.PREVIEW_SIZE,
                Constant.PREVIEW_SIZE
            ).into(binding.ivAttachmentPreview)
        }

        container.addView(newView)
        return newView
    }

    /**
     * This function is used to hide the views for every attachment preview type.
     * @param binding -the view holder's binding
     */
    private fun resetPreviews(binding: LayoutAttachmentPreviewBinding) {
        binding.clFile.visibility = View.GONE
        binding.ivAttachmentPreview.visibility = View.GONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ConstraintLayout)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reports every page as gone, so the pager destroys and recreates them and pages after a
        // removed index pick up their new positions.
        return POSITION_NONE
    }
}
