/*
 * Shows a full-screen dialog that previews one attachment passed in through its arguments and, on
 * confirmation, opens PatientDocumentUploadActivity with the file's details. newInstance stores
 * the attachment, patient ID and document flag in the arguments Bundle, and onCreate reads them
 * back. onViewCreated first checks the file size. A file that is too large gets an error dialog in
 * place of a preview. Otherwise it shows an image, a PDF viewer or a file card, depending on the
 * attachment's subtype and MIME type. Both buttons reset the shared Constant.fromBottomSheet flag
 * before the dialog closes.
 */
package com.dalmefen.hospice.screen.patientdocumentlist

import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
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
import java.io.Serializable

class PatientDocumentPreviewFragment : DialogFragment() {

    private var _binding: FragmentPatientDocumentPreviewBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding get() = _binding!!

    private var attachmentType: AttachmentType? = null
    private var isDocType: Boolean = false
    private var patientID: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Values are read back from the arguments so that they are still there when the fragment
        // is recreated from saved state.
        patientID = arguments?.getString("PatientId")
        isDocType = arguments?.getBoolean("isDocumentType") ?: false
        // The style must be set here, before the dialog is built, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Removing the title must happen before any content is added to the window.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = FragmentPatientDocumentPreviewBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getAttachmentPreviews()?.let {
            addToAttachmentPreview(it)
        }
        handleClickEvent()
    }

    private fun handleClickEvent() {
        binding.btnCancel.setOnClickListener {
            Constant.fromBottomSheet = false
            dismiss()
        }
        binding.btnNext.setOnClickListener {
            Constant.fromBottomSheet = false
            // Each call to getAttachmentPreviews reads the attachment from the arguments again.
            // The path is null when there is no attachment.
            val filePath = getAttachmentPreviews()?.uri?.let { it1 ->
                FileUtil.getPathFromUri(
                    requireContext(),
                    it1
                )
            }
            val intent = Intent(requireContext(), PatientDocumentUploadActivity::class.java)
            intent.putExtra("FileUri", getAttachmentPreviews()?.uri.toString())
            intent.putExtra(
                "FileSize",
                getAttachmentPreviews()?.uri?.let { it1 ->
                    FileUtil.getFileSize(it1, requireContext())
                } as Serializable?
            )
            intent.putExtra("FilePath", filePath)
            intent.putExtra("PatientId", patientID)

            startActivity(intent)
            // Closes the preview after the upload screen starts, so going back does not show this
            // dialog again.
            dismiss()


        }
    }

    private fun addToAttachmentPreview(attachments: AttachmentPreview) {
        // Files above the size limit are rejected with an error dialog instead of a preview
        if (requireContext().let {
                FileUtil.isContainsMoreThanFiveMB(
                    it,
                    attachments.uri
                )
            }
        ) {
            // The OK button closes the alert and then this fragment, so no preview is ever shown
            // for an oversized file.
            Ui.showDialog(
                requireContext(),
                resources.getString(R.string.error),
                resources.getString(R.string.file_size_error),
                false,
                negativeTitle = null, negativeClick = null, cancel = null,
                positiveTitle = resources.getString(
                    R.string.ok
                ),
                positiveClick = { dialog, _ ->
                    dialog.dismiss()
                    dismiss()
                }
            )
        } else {
            when (attachments) {
                is AttachmentPreview.Image -> {
                    binding.ivAttachmentPreview.visibility = View.VISIBLE
                    binding.pdfView.visibility = View.GONE
                    binding.clPreviewFile.visibility = View.GONE
                    // Loads the image asynchronously, rounds its corners and resizes it to a
                    // PREVIEW_SIZE square before showing it.
                    Picasso.get().load(attachments.uri)
                        .transform(RoundedCornersTransform(15))
                        .resize(
                            Constant.PREVIEW_SIZE,
                            Constant.PREVIEW_SIZE,
                        )
                        .into(binding.ivAttachmentPreview)

                }

                is AttachmentPreview.Document -> {
                    binding.ivAttachmentPreview.visibility = View.GONE
                    binding.pdfView.visibility = View.VISIBLE
                    binding.clPreviewFile.visibility = View.GONE
                    // Any MIME type that contains "pdf" goes to the PDF viewer. Every other
                    // document falls through to the file-info card.
                    if (attachments.mimeType.contains("pdf")) {
                        binding.pdfView.fromUri(attachments.uri)
                            .defaultPage(0)
                            .enableSwipe(true)
                            .onError { }
                            .load()

                    } else {
                        // These lines override the visibilities set just above, so that only the
                        // file card is shown.
                        binding.ivAttachmentPreview.visibility = View.GONE
                        binding.pdfView.visibility = View.GONE
                        binding.clPreviewFile.visibility = View.VISIBLE
                        val realPath = FileUtil.getPathFromUri(requireContext(), attachments.uri)
                        binding.tvfileName.text = FileUtil.getFileName(realPath)
                        // The extension is the part after the last dot of the path
                        val parts = realPath?.split(".")
                        // size minus one is the index of the last part, so "/docs/report.docx"
                        // gives "docx". A path with no dot gives the whole path back. A null path
                        // gives "".
                        binding.tvMimeType.text = parts?.size?.let { index ->
                            parts[(index - 1)]
                        } ?: ""
                        // Formats the byte count as a short readable string with a unit, based on
                        // the context's locale.
                        val fileSize =
                            FileUtil.getFileSize(realPath).let { size ->
                                Formatter.formatFileSize(context, size)
                            }
                        binding.tvFileSize.text = fileSize

                    }
                }
            }
        }
    }

    private fun getAttachmentPreviews(): AttachmentPreview? {
        // Returns null when no "attachments" entry was put in the arguments.
        return arguments?.getParcelable("attachments")
    }

    companion object {
        /**
         * Builds the fragment with its arguments already set, so callers do not touch the Bundle
         * themselves.
         */
        fun newInstance(type: AttachmentType, attachments: AttachmentPreview,isDocumentType:Boolean,patientID:String) =
            PatientDocumentPreviewFragment().apply {
                val args = Bundle()
                // The attachment, patient ID and document flag go into the arguments Bundle. The
                // attachment type is set as a plain field.
                args.putParcelable("attachments", attachments)
                args.putString("PatientId", patientID)
                args.putBoolean("isDocumentType", isDocumentType)
                arguments = args
                this.attachmentType = type
              this.isDocType=isDocumentType
              this.patientID=patientID

            }
    }
}
