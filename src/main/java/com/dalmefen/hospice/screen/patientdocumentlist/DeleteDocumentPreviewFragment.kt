/*
 * Shows a full-screen preview of one patient document, read from the fragment arguments, with
 * buttons to edit or delete it. onViewCreated relabels the buttons and then picks a preview by the
 * document's MIME type: images load through Picasso from the download URL, PDFs open from the
 * downloaded file, and other types show name, extension and size. Delete asks for confirmation and
 * calls PatientDocumentPreviewViewModel, whose error messages appear as toasts, while edit opens
 * PatientDocumentUploadActivity. Each way of closing reaches the callback set through
 * setOnDismissListener.
 */
package com.dalmefen.hospice.screen.patientdocumentlist

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.FragmentPatientDocumentPreviewBinding
import com.dalmefen.hospice.domain.models.Document
import com.dalmefen.hospice.model.enums.AssetType
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.FileUtil
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.transformation.RoundedCornersTransform
import com.dalmefen.notesv3library.common.util.Ui
import com.squareup.picasso.Picasso
import com.tonyodev.fetch2.Download

import java.io.File

import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteDocumentPreviewFragment : DialogFragment() {
    companion object {
        fun newInstance(bundle: Bundle): DeleteDocumentPreviewFragment {
            return DeleteDocumentPreviewFragment().apply {
                arguments = bundle
            }
        }
    }

    private var _binding: FragmentPatientDocumentPreviewBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private val patientDocPreviewVM: PatientDocumentPreviewViewModel by viewModel()
    /**
     * Callback run when the preview closes, either from onDismiss or directly from onBackPressed
     * when no dialog exists.
     */
    private var onDismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = FragmentPatientDocumentPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * When an activity is attached, the default dialog from super is replaced by one that ignores
     * the back key and outside touches, so only the close, edit or delete flows can end the
     * preview. Without an activity, the default dialog is returned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Ensure that pressing the back button does not dismiss the dialog
        activity?.let {
            val dialog = object : Dialog(it, R.style.DialogFullScreen) {
                override fun onBackPressed() {
                    // Override onBackPressed to disable back button
                    // Do nothing to prevent the dialog from closing
                }
            }
            dialog.setCancelable(false) // To make sure dialog cannot be cancelled
            dialog.setCanceledOnTouchOutside(false) // Prevent closing by touch outside
            return dialog
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are set before loadBundleData, so the buttons read Edit and Delete whichever
        // preview branch runs.
        updateUI()
        loadBundleData()
        patientDocPreviewVM.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            if (!errorMessage.isNullOrEmpty()) showToast(errorMessage)
        }

    }


    private fun updateUI() = binding.run {
        binding.run {
            imgClose.visibility = View.VISIBLE
            btnNext.text = getString(R.string.edit)
            btnCancel.text = getString(R.string.delete)
            btnCancel.setTextColor(requireContext().resources.getColor(R.color.dalmefenRed))
        }
    }


    private fun loadBundleData() = binding.run {
        val imageUri = arguments?.getString("ImageUri")
        val imageUrl = arguments?.getString("ImageUrl")
        val fileName = arguments?.getString("FileName")
        val fileUri = arguments?.getString("FileUri")
        val patientId = arguments?.getString("PatientId") ?: ""
        val documentId = arguments?.getString("docs-id") ?: ""
        // The caller must put document and download_info into the Bundle as Parcelables; either
        // may be null.
        val document: Document? = arguments?.getParcelable("document")
        val downloadInfo: Download? = arguments?.getParcelable("download_info")
        Log.d("DOWNLOAD INFO :: ", downloadInfo.toString())

        // Only a non-null, non-empty MIME type reaches the branches; otherwise the
        // unable-to-download toast shows and no preview is set up.
        document?.mimeType?.takeIf { it.isNotEmpty() }?.let {
            val isImage = it?.contains(AssetType.IMAGE.label) ?: false
            if (isImage) {
                loadImage(downloadInfo?.url)
            } else if (AssetType.PDF.label == it) {
                downloadInfo?.run {
                    // The URL only gates the call; the PDF itself is read from the download's
                    // local file path.
                    url.takeIf { it != null }?.let { loadDocument(file) }
                }
            } else {
                // Other types need both the document and the download info; if either is missing,
                // no preview is shown.
                if (document != null) {
                    if (downloadInfo != null) {
                        setupView(document, downloadInfo)
                    }
                }
            }

        } ?: kotlin.run {
            Toast.makeText(
                requireContext(),
                R.string.unableToDownload,
                Toast.LENGTH_LONG
            ).show()
        }

        // Buttons are wired even when no preview could be shown, so delete and edit still work.
        handleClickEvent(patientId, documentId, document)

    }

    private fun handleClickEvent(patientId: String, documentId: String, document: Document?) =
        binding.run {
            btnCancel.setOnClickListener {
                deleteSuccessDialog(patientId, documentId)
            }

            btnNext.setOnClickListener {
                Intent(
                    requireContext(), PatientDocumentUploadActivity::class.java
                ).apply {
                    putExtra("document", document)
                    // The upload activity receives the document, an edit flag and the patient id,
                    // and the preview closes once that activity starts.
                    putExtra("edit", true)
                    putExtra("PatientId", patientId)
                    startActivity(this)
                    onBackPressed()
                }


            }
            imgClose.setOnClickListener { onBackPressed() }
        }


    /**
     * Hides the image and PDF views and shows a file card with the document name, the extension of
     * the downloaded file and its size, formatted for the user's locale by Formatter.
     */
    private fun setupView(document: Document, downloadInfo: Download) = binding.run {
        ivAttachmentPreview.isVisible = false
        pdfView.isVisible = false
        clPreviewFile.isVisible = true

        // Attach File Name tv View
        tvfileName.text = document.documentName
        tvMimeType.text = FileUtil.getFileExtension(downloadInfo.file)
        tvFileSize.text = Formatter.formatFileSize(context, FileUtil.getFileSize(downloadInfo.file)).toString()

        binding.imgClose.setOnClickListener { onBackPressed() }

    }

    /**
     * Dismissing the dialog triggers onDismiss, which runs the callback. When there is no dialog,
     * the callback is invoked here instead, so either path runs it once.
     */
    fun onBackPressed() {
        if (dialog == null) onDismissListener?.invoke()
        dialog?.dismiss()
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Shows only the image view and loads the URL into it, resized to a Constant.PREVIEW_SIZE
     * square with rounded corners.
     */
    private fun loadImage(imageUrl: String?) = binding.run {
        ivAttachmentPreview.isVisible = true
        pdfView.isVisible = false
        clPreviewFile.isVisible = false
        Picasso.get()
            .load(imageUrl)
            .transform(RoundedCornersTransform(15))
            .resize(Constant.PREVIEW_SIZE, Constant.PREVIEW_SIZE)
            .into(ivAttachmentPreview)
    }

    private fun loadImage(imageUri: Uri) = binding.run {
        ivAttachmentPreview.isVisible = true
        pdfView.isVisible = false
        clPreviewFile.isVisible = false
        Picasso.get()
            .load(imageUri)
            .transform(RoundedCornersTransform(15))
            .resize(Constant.PREVIEW_SIZE, Constant.PREVIEW_SIZE)
            .into(ivAttachmentPreview)
    }


    private fun loadDocument(fileUri: String) = binding.run {
        ivAttachmentPreview.isVisible = false // Hide ImageView
        pdfView.isVisible = true // Show PDF Viewer
        clPreviewFile.isVisible = false // Hide Other Preview
        // fileUri is treated as a filesystem path, since it is wrapped directly in File.
        val file = File(fileUri)
        pdfView.fromFile(file).defaultPage(0).enableSwipe(true)
            .onError {
                // A PDF that fails to read or render shows the same toast as a missing MIME type.
                showToast(getString(R.string.unableToDownload))
            }.load()

    }


    /**
     * Nothing is deleted until the user picks Agree in the confirmation dialog; Cancel only closes
     * the confirmation.
     */
    private fun deleteSuccessDialog(patientId: String, documentId: String) {
        val agree = DialogInterface.OnClickListener { dialogInterface, _ ->
            patientDocPreviewVM?.deleteDocument(patientId, documentId) { onBackPressed() }
            dialogInterface?.dismiss()
        }
        val disagree = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }

        Ui.showDialog(requireContext(),
            resources.getString(R.string.delete),
            resources.getString(R.string.delete_doc_confirm),
            false,
            getString(R.string.cancel),
            getString(R.string.agree),
            disagree,
            agree,
            null
        )
    }

    /**
     * Runs for each dismissal of the dialog, including those started from onBackPressed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

}
