/*
 * Shows a full-screen dialog that previews a chosen attachment and, on Next, starts
 * TaskDocumentUploadActivity for the task. newInstance fills the arguments. onCreate reads the
 * taskId and sets the full-screen style, and onCreateView inflates the layout. onViewCreated then
 * draws an image, PDF or file-card preview, or an error when the file is too large, and wires the
 * two buttons. Both buttons clear the shared Constant.fromBottomSheet flag before the dialog is
 * dismissed.
 */
package com.dalmefen.hospice.screen.taskdetailupdate

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.FragmentPatientDocumentPreviewBinding
import com.dalmefen.hospice.screen.messaging.attachmentpreview.AttachmentPreview
import com.dalmefen.hospice.screen.messaging.attachmentpreview.AttachmentType
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.FileUtil
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.transformation.RoundedCornersTransform
import com.squareup.picasso.Picasso

/**
 * Build through newInstance. The attachment and taskId go into the arguments bundle; type and
 * document flag are kept in plain fields.
 */
class TaskDocumentPreviewFragment : DialogFragment() {
    private var _binding: FragmentPatientDocumentPreviewBinding? = null
    /**
     * This throws if read before onCreateView assigns _binding.
     */
    val binding: FragmentPatientDocumentPreviewBinding get() = _binding!!
    private var attachmentType: AttachmentType? = null
    private var isDocType: Boolean = false
    private var taskId: String? = null

    companion object {
        fun newInstance(
            taskId: String,
            type: AttachmentType,
            attachments: AttachmentPreview,
            isDocumentType: Boolean,
        ): TaskDocumentPreviewFragment {
            val fragment = TaskDocumentPreviewFragment()
            val args = Bundle()
            args.putParcelable("attachments", attachments)
            args.putString("taskId", taskId)
            fragment.arguments = args
            // These two values are set as plain fields and not through the arguments bundle, so a
            // fragment built any other way keeps null and false.
            fragment.attachmentType = type
            fragment.isDocType = isDocumentType
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null if the fragment was not built through newInstance.
        taskId = arguments?.getString("taskId")
        // The style is set in onCreate so it is already in place when the dialog is built after
        // this step.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The title feature has to be requested before any content is set on the dialog's window,
        // which is why this comes before inflation.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = FragmentPatientDocumentPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no attachment argument nothing is drawn, but the buttons are still wired.
        getAttachmentPreviews()?.let { addToAttachmentPreview(it) }
        handleClickEvent()
    }

    private fun handleClickEvent() {
        binding.btnCancel.setOnClickListener {
            Constant.fromBottomSheet = false
            dismiss()
        }
        binding.btnNext.setOnClickListener {
            Constant.fromBottomSheet = false
            // filePath stays null when there is no attachment or its URI is null.
            val filePath = getAttachmentPreviews()?.uri?.let {
                FileUtil.getPathFromUri(
                    requireContext(),
                    it
                )
            }

            val intent = Intent(requireContext(), TaskDocumentUploadActivity::class.java)
            // With no attachment, the nullable toString puts the literal text "null" into this
            // extra.
            intent.putExtra("FileUri", getAttachmentPreviews()?.uri.toString())
            intent.putExtra("FileSize",
                getAttachmentPreviews()?.uri?.let {
                    // The size is null when there is no attachment.
                    FileUtil.getFileSize(it, requireContext())
                } )
            intent.putExtra("FilePath", filePath)
            intent.putExtra("TaskId", taskId)
            startActivity(intent)
            // The dialog closes right after the upload screen is launched, so going back from that
            // screen does not return to this preview.
            dismiss()
        }
    }

    private fun addToAttachmentPreview(attachments: AttachmentPreview) {
        // The size check runs before any preview is drawn; when it trips, the preview stays blank
        // and Next is disabled, so only Cancel can close the dialog.
        if (FileUtil.isContainsMoreThanFiveMB(requireContext(), attachments.uri)) {
            binding.btnNext.isEnabled = false
            Ui.showDialog(
                requireContext(),
                resources.getString(R.string.error),
                resources.getString(R.string.file_size_error),
                false,
                null,
                resources.getString(R.string.ok),
                null,
                { d, _ ->
                    d.dismiss()
                },
                null
            )
        } else {
            when (attachments) {

                is AttachmentPreview.Image -> {

                    binding.ivAttachmentPreview.visibility = View.VISIBLE
                    binding.pdfView.visibility = View.GONE
                    binding.clPreviewFile.visibility = View.GONE

                    // The image is shrunk to 500 by 500 with corners rounded at 15 before it is
                    // shown.
                    Picasso.get().load(attachments.uri)
                        .transform(RoundedCornersTransform(15))
                        .resize(500, 500)
                        .into(binding.ivAttachmentPreview)
                }

                is AttachmentPreview.Document -> {

                    binding.ivAttachmentPreview.visibility = View.GONE
                    binding.pdfView.visibility = View.VISIBLE
                    binding.clPreviewFile.visibility = View.GONE


                    // The match is on a substring, so any MIME type containing "pdf", such as
                    // "application/pdf", is shown in the PDF view; load errors are ignored.
                    if (attachments.mimeType.contains("pdf")) {
                        binding.pdfView.fromUri(attachments.uri)
                            .defaultPage(0)
                            .enableSwipe(true)
                            .onError { }
                            .load()
                    } else {

                        // Documents that are not PDFs replace the PDF view, shown just above, with
                        // the file card.
                        binding.ivAttachmentPreview.visibility = View.GONE
                        binding.pdfView.visibility = View.GONE
                        binding.clPreviewFile.visibility = View.VISIBLE

                        val actualFilePath = FileUtil.getPathFromUri(requireContext(), uri = attachments.uri)

                        binding.tvfileName.text = FileUtil.getFileName(actualFilePath)
                        // The part after the last dot is shown as the file type
                        val extension = actualFilePath?.split(".")
                        val lastIndex = extension?.size
                        binding.tvMimeType.text = if (lastIndex == null) "" else extension?.get(lastIndex - 1) ?: ""
                        // The byte count from the resolved path is turned into readable text for
                        // the current locale.
                        binding.tvFileSize.text =
                            android.text.format.Formatter.formatFileSize(context, FileUtil.getFileSize(actualFilePath))

                    }

                }

            }
        }
    }

    /**
     * The attachment is read from the arguments again on each call instead of being cached, and it
     * is null when the key is missing.
     */
    private fun getAttachmentPreviews(): AttachmentPreview? {
        return arguments?.getParcelable("attachments")
    }
}
