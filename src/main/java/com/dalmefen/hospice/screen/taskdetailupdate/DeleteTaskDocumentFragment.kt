/*
 * Shows a full-screen dialog that previews one task document and lets the user delete it after a
 * confirmation prompt. The arguments bundle decides the preview: an image is loaded into
 * ivAttachmentPreview with Picasso, a PDF is rendered from its local file in pdfView, and any
 * other type shows a card with the file's name, extension and size. Confirming the delete calls
 * TaskDocUploadViewModel.deleteDocument, and its completion callback dismisses the dialog. Each
 * dismissal then runs the optional listener registered through setOnDismissListener.
 */
package com.dalmefen.hospice.screen.taskdetailupdate

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.FragmentTaskDocumentDeleteBinding
import com.dalmefen.hospice.domain.models.TaskDocumentsResItem
import com.dalmefen.hospice.model.enums.AssetType
import com.dalmefen.hospice.util.FileUtil
import com.dalmefen.hospice.util.transformation.RoundedCornersTransform
import com.dalmefen.notesv3library.common.util.Ui
import com.squareup.picasso.Picasso
import com.tonyodev.fetch2.Download
import java.io.File

/**
 * Build through newInstance, which attaches the bundle that loadBundleData reads under
 * the keys "TaskId", "document" and "download_info".
 */
class DeleteTaskDocumentFragment : DialogFragment() {

    private var _binding: FragmentTaskDocumentDeleteBinding? = null

    /**
     * Non-null view of _binding; reading it before onCreateView has inflated the layout throws a
     * NullPointerException.
     */
    val binding: FragmentTaskDocumentDeleteBinding get() = _binding!!

    /**
     * Scoped to this fragment, so the taskId stored in loadBundleData and the delete request
     * belong to this dialog's view model.
     */
    private val taskDocUploadViewModel: TaskDocUploadViewModel by viewModels()

    /**
     * Holds at most one callback; a later setOnDismissListener call replaces the earlier one.
     */
    private var onDismissListener: (() -> Unit)? = null


    companion object {

        fun newInstance(bundle: Bundle): DeleteTaskDocumentFragment {
            return DeleteTaskDocumentFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same full-screen style that onCreateDialog passes to its custom Dialog.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        super.onCreateView(inflater, container, savedInstanceState)
        // Request a window without the title
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflate the layout for this fragment
        _binding = FragmentTaskDocumentDeleteBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If activity is null, the default dialog from super is returned, and the back-button and
        // outside-touch blocking below are not applied.
        var dialog = super.onCreateDialog(savedInstanceState)
        activity?.let {
            // Full-screen dialog that ignores the back button
            dialog = object : Dialog(it, R.style.DialogFullScreen) {
                override fun onBackPressed() {

                }
            }
            // With the empty onBackPressed, only imgClose or a finished delete closes this dialog.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // load Bundle data
        loadBundleData()

        // show error messages from the view model
        taskDocUploadViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            if (message?.isNotEmpty() == true) {
                // Null or empty messages are skipped, so clearing the error in the view model
                // shows no toast.
                showToast(message)
            }
        }
    }

    private fun loadBundleData() {
        // Retrieve the data from the bundle arguments
        val taskId = arguments?.getString("TaskId") ?: ""
        val document = arguments?.getParcelable<TaskDocumentsResItem>("document")
        val downloadInfo = arguments?.getParcelable<Download>("download_info")
        taskDocUploadViewModel.taskId = taskId
        //check document mime type
        val isMimeTypeNullOrEmpty = document?.mimeType.isNullOrEmpty()
        // A null document also lands here, because its mimeType reads as null.
        if (isMimeTypeNullOrEmpty) {
            Toast.makeText(requireContext(), R.string.unableToDownload, Toast.LENGTH_LONG).show()
        } else {
            //check mime type is image

            val isMimeTypeImage = document?.mimeType?.contains(AssetType.IMAGE.label) == true
            if (isMimeTypeImage) {
                loadImage(downloadInfo?.url)
            }
            //check mime type is PDF
            else if (AssetType.PDF.label == document?.mimeType) {
                // The URL only has to be non-null, but the PDF is rendered from the local file
                // path in downloadInfo.file.
                downloadInfo?.url?.let {
                    loadDocument(downloadInfo.file)
                }
            } else if (document != null && downloadInfo != null) {
                // For other types, both the document and the download info must be present;
                // otherwise no preview is set up.
                setupView(document, downloadInfo)
            }
        }
        // Runs in every branch, including the error toast path, so the buttons are always wired.
        handleClickEvent(document)
    }

    private fun handleClickEvent(document: TaskDocumentsResItem?) {
        binding.btnDelete.setOnClickListener {
            // Does nothing when the document or its id is null.
            document?.id?.let { id ->
                deleteSuccessDialog(id)
            }
        }

        binding.imgClose.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupView(document: TaskDocumentsResItem, downloadInfo: Download) {
        binding.ivAttachmentPreview.visibility = View.GONE
        binding.pdfView.visibility = View.GONE
        binding.clPreviewFile.visibility = View.VISIBLE
        binding.tvfileName.text = document.documentName
        // Extension and size both come from the local file path, not from the document's own
        // fields.
        binding.tvMimeType.text = FileUtil.getFileExtension(downloadInfo.file)
        binding.tvFileSize.text = Formatter.formatFileSize(
            context,
            FileUtil.getFileSize(downloadInfo.file)
        ).toString()
        // Same close handler as in handleClickEvent; setting it again just replaces that listener.
        binding.imgClose.setOnClickListener {
            onBackPressed()
        }
    }

    fun onBackPressed() {
        // onDismiss invokes this listener once dismiss completes.
        dialog?.dismiss()
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    private fun loadImage(imageUrl: String?) {
        binding.ivAttachmentPreview.visibility = View.VISIBLE
        binding.pdfView.visibility = View.GONE
        binding.clPreviewFile.visibility = View.GONE

        Picasso.get()
            .load(imageUrl)
            .transform(RoundedCornersTransform(15))
            .resize(500, 500)
            .into(binding.ivAttachmentPreview)
    }

    /**
     * Same preview setup as the String overload, but Picasso loads from a Uri.
     */
    private fun loadImage(imageUri: Uri) {

        binding.ivAttachmentPreview.visibility = View.VISIBLE
        binding.pdfView.visibility = View.GONE
        binding.clPreviewFile.visibility = View.GONE

        Picasso.get()
            .load(imageUri)
            .transform(RoundedCornersTransform(15))
            .resize(500, 500)
            .into(binding.ivAttachmentPreview)
    }

    private fun loadDocument(fileUri: String) {

        binding.ivAttachmentPreview.visibility = View.GONE
        binding.pdfView.visibility = View.VISIBLE
        binding.clPreviewFile.visibility = View.GONE

        val file = File(fileUri)

        // Opens on the first page with swiping enabled.
        binding.pdfView.fromFile(file)
            .defaultPage(0)
            .enableSwipe(true)
            .onError {
                // Checks context before the toast, because the load error can arrive after the
                // fragment has detached.
                context?.let { ctx ->
                    Toast.makeText(ctx, R.string.unableToDownload, Toast.LENGTH_LONG).show()
                }
            }.load()
    }

    private fun deleteSuccessDialog(documentId: String) {
        val positiveListener = DialogInterface.OnClickListener { dialog, _ ->
            taskDocUploadViewModel.deleteDocument(documentId) {
                onBackPressed()
            }
            // Closes only the confirmation dialog, right away and without waiting for the delete
            // to finish.
            dialog?.dismiss()
        }

        val negativeListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }
        // Pairs "cancel" with negativeListener and "agree" with positiveListener, in the order
        // passed.
        Ui.showDialog(
            requireContext(),
            resources.getString(R.string.delete),
            resources.getString(R.string.delete_doc_confirm),
            false,
            getString(R.string.cancel),
            getString(R.string.agree),
            negativeListener,
            positiveListener,
            null
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from the close icon or after a successful delete.
        onDismissListener?.invoke()
    }

    fun setOnDismissListener(listener: () -> Unit) {
        this.onDismissListener = listener
    }
}
