/*
 * Shows a dialog that lists a message's attached assets and opens one when it is tapped. The
 * presenter is created in initPresenter and is given the fragment arguments in onViewCreated. It
 * then drives the view through initFileList, setSharedWithText, setDoneClickListener or
 * showNoUploadedFilesFound. A tapped image goes to the photo viewer, and a PDF is downloaded and
 * handed to the document viewer. Other files are downloaded after a leave-app confirmation and
 * passed to an app chooser built by openFile, unless their major type resolves to audio or video.
 * Every view callback reads mBinding, so each one depends on onCreateView having run first.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory.filelistdialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseDialogFragment
import com.dalmefen.hospice.databinding.FragmentFileListDialogBinding
import com.dalmefen.hospice.domain.models.Asset
import com.dalmefen.hospice.model.enums.AssetType
import com.dalmefen.hospice.model.enums.MessageType
import com.dalmefen.hospice.screen.messaging.messageschathistory.filelistdialog.adapter.FileListAdapter
import com.dalmefen.hospice.screen.documentviewer.DocumentViewerActivity
import com.dalmefen.hospice.screen.patientdocumentlist.OnFileDownloadCompleteListener
import com.dalmefen.hospice.screen.photoviewer.PhotoViewerActivity
import com.dalmefen.hospice.util.FileDownloader
import com.dalmefen.hospice.util.Ui
import com.tonyodev.fetch2.Download
import java.io.File

class FileListDialogFragment : BaseDialogFragment(), FileListDialogView {
    private lateinit var mBinding: FragmentFileListDialogBinding
    /**
     * Assigned only in initPresenter, so onViewCreated relies on initPresenter having run before
     * it.
     */
    private lateinit var mPresenter: FileListDialogPresenter

    /**
     * The body is empty, so this dialog never shows an offline banner whatever value is passed.
     */
    override fun showOrHideOfflineBanner(show: Boolean) {
    }

    /**
     * Reads mBinding, so it only returns a view once onCreateView has inflated the layout.
     */
    override fun inflateHospiceLoaderLayout(): View? {
        return mBinding.hLoader.hospiceLoading
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentFileListDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are handed over before onCreated, so the presenter can read them when it
        // sets up the view. When arguments are null, setArguments is skipped entirely.
        arguments?.let { mPresenter.setArguments(it) }
        mPresenter.onCreated()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Tablets get a content-sized width and phones fill the screen width. The height is
            // full-screen in both cases.
            val width = if (Ui.isTablet(requireActivity())) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            val size = Point()
            activity?.windowManager?.defaultDisplay?.getSize(size)
            // The layout is set in onStart because the dialog and its window exist by then. If the
            // dialog is null, nothing is resized.
            it.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun initPresenter(): FileListDialogPresenter {
        mPresenter = FileListDialogPresenter(this, FileListDialogModel())
        return mPresenter
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the title bar; the feature has to be requested before the dialog's content is
        // shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /*
    Setup FileList RecyclerView
     */
    override fun initFileList(assets: List<Asset>) {
        // A new adapter and click listener are built on each call, replacing whatever the
        // RecyclerView held before.
        val fileListAdapter = FileListAdapter(assets)
        fileListAdapter.setOnFileClickListener(object : FileListAdapter.OnFileItemClickListener {
            override fun onFileItemClickListener(asset: Asset, fileUri: String?) {
                val bundle = Bundle()
                // This is a substring test, so any mimeType containing the image label opens the
                // photo viewer. A null mimeType fails both this check and the PDF check, and the
                // else branch then does nothing because of its safe call.
                if (asset.mimeType?.contains(AssetType.IMAGE.label) == true) {
                    bundle.apply {
                        putString("ImageUrl", asset.url)
                        putString("ImageName", asset.fileName)
                        startActivity(PhotoViewerActivity.newIntent(requireActivity(), this))
                    }
                } else if (AssetType.PDF.label == asset.mimeType) {
                    showLoading(true)
                    // Downloading file from server
                    val fileDownloader = FileDownloader()
                    fileDownloader.startDownload(
                        activity, asset.url, asset.fileName,
                        object : OnFileDownloadCompleteListener {
                            override fun onCompleted(download: Download) {
                                // The download finishes asynchronously, so the fragment may
                                // already be detached. Returning early avoids requireActivity
                                // throwing and stops a viewer starting for a closed dialog.
                                if (!isAdded) return
                                showLoading(false)
                                bundle.apply {
                                    // The viewer receives the local path of the downloaded file,
                                    // not the remote asset URL.
                                    putString("FileUri", download.file)
                                    putString("FileName", asset.fileName)
                                    startActivity(DocumentViewerActivity.newIntent(requireActivity(), bundle))
                                }
                            }

                            override fun onError(error: String) {
                                if (!isAdded) return
                                showLoading(false)
                                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                            }
                        })
                } else {

                    // Display warning and open new intent
                    asset.mimeType?.split("/")?.get(0)?.let {
                        // The check compares the MessageType values returned by fromLabel rather
                        // than the raw strings. Any major type that does not resolve to the same
                        // value as audio or video gets the leave-app warning, and audio or video
                        // gets the unsupported-format message instead.
                        if (MessageType.fromLabel(it) != MessageType.fromLabel("audio") &&
                            MessageType.fromLabel(it) != MessageType.fromLabel("video")
                        ) {
                            showDialog(title = getString(R.string.warning),
                                message = getString(R.string.leave_app),
                                cancel = true,
                                negTitle = getString(R.string.no),
                                negClick = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                                posTitle = getString(R.string.yes),
                                posClick = DialogInterface.OnClickListener { _, _ ->
                                    showLoading(true)
                                    // Downloading file from server
                                    val fileDownloader = FileDownloader()
                                    // The download starts only after the user taps yes, so nothing
                                    // is fetched if they decline.
                                    fileDownloader.startDownload(
                                        activity, asset.url, asset.fileName,
                                        object : OnFileDownloadCompleteListener {
                                            override fun onCompleted(download: Download) {
                                                showLoading(false)
                                                // Passes the local file path to openFile, which
                                                // picks an intent type from its extension.
                                                openFile(download.file)
                                            }

                                            override fun onError(error: String) {
                                                showLoading(false)
                                                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                                            }
                                        })
                                })
                        } else {
                            showDialog(
                                title = getString(R.string.app_name),
                                message = getString(R.string.unsupported_file_format)
                            )
                        }
                    }
                }
            }
        })
        mBinding.fileListRecyclerView?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = fileListAdapter
        }
    }

    /*
Set click listener to Done text on popup window
 */
    override fun setDoneClickListener() {
        // Only this tap dismisses the dialog from within the view; cancellation otherwise follows
        // the base dialog's defaults.
        mBinding.doneText.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /*
    Setup Shared With text
     */
    override fun setSharedWithText(sharedWithName: String) {
        // Inserts the name into the shared_with string resource, which is expected to hold a
        // format placeholder.
        mBinding.sharedWithText.text = String.format(getString(R.string.shared_with), sharedWithName)
    }

    /*
    When has no Assets this text will be visible
     */
    override fun showNoUploadedFilesFound() {
        // Hides the list and shows the empty-state text in its place.
        mBinding.fileListRecyclerView.visibility = View.GONE
        mBinding.noUploadedFilesFoundText.visibility = View.VISIBLE
    }

    override fun openFile(filePath: String) {
        // Create URI
        val file = File(filePath)
        // Before Android N a plain file URI is used. From N on, passing file URIs to other apps
        // raises FileUriExposedException, so a content URI from FileProvider is used instead.
        val uri: Uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Uri.fromFile(file)
        } else {
            // The authority is the package name plus ".provider". It has to match a FileProvider
            // declared in the manifest, otherwise getUriForFile throws.
            FileProvider.getUriForFile(requireActivity(), requireActivity().applicationContext.packageName + ".provider", file)
        }

        // Check what kind of file you are trying to open, by comparing the url with extensions.
        // When the condition is matched, the intent (mime) type is set,
        // so Android knows what application to use to open the file
        val intent = Intent(Intent.ACTION_VIEW)
        // The first branch that matches wins, and the test is a substring check anywhere in the
        // path. For example, "report.docx" matches ".doc" and gets application/msword, and
        // "slides.pptx" matches ".ppt". In the same way, "clip.mp3" gets audio/x-wav and
        // "photo.png" gets image/jpeg.
        when {
            filePath.contains(".doc") || filePath.contains(".docx") -> {
                // Word document
                intent.setDataAndType(uri, "application/msword")
            }
            filePath.contains(".pdf") -> {
                // PDF file
                intent.setDataAndType(uri, "application/pdf")
            }
            filePath.contains(".ppt") || filePath.contains(".pptx") -> {
                // Powerpoint file
                intent.setDataAndType(uri, "application/vnd.ms-powerpoint")
            }
            filePath.contains(".xls") || filePath.contains(".xlsx") -> {
                // Excel file
                intent.setDataAndType(uri, "application/vnd.ms-excel")
            }
            filePath.contains(".zip") || filePath.contains(".rar") -> {
                // ZIP or RAR archive
                intent.setDataAndType(uri, if (filePath.contains(".zip")) "application/zip" else "application/x-rar-compressed")
            }
            filePath.contains(".rtf") -> {
                // RTF file
                intent.setDataAndType(uri, "application/rtf")
            }
            filePath.contains(".wav") || filePath.contains(".mp3") -> {
                // WAV audio file
                intent.setDataAndType(uri, "audio/x-wav")
            }
            filePath.contains(".gif") -> {
                // GIF file
                intent.setDataAndType(uri, "image/gif")
            }
            filePath.contains(".jpg") || filePath.contains(".jpeg") || filePath.contains(".png") -> {
                // JPG file
                intent.setDataAndType(uri, "image/jpeg")
            }
            filePath.contains(".txt") -> {
                // Text file
                intent.setDataAndType(uri, "text/plain")
            }
            filePath.contains(".3gp") || filePath.contains(".mpg") ||
                filePath.contains(".mpeg") || filePath.contains(".mpe") || filePath.contains(
                ".mp4"
            ) ||
                filePath.contains(".avi") -> {
                // Video files
                intent.setDataAndType(uri, "video/*")
            }
            else -> intent.setDataAndType(uri, "*/*")
        }

        // Give read permission to documents
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser makes the user pick an app each time, instead of the system applying a saved
        // default.
        startActivity(Intent.createChooser(intent, getString(R.string.open_file)))
    }

    companion object {
        /**
         * The bundle becomes the fragment arguments, which onViewCreated later forwards to the
         * presenter. Storing it as arguments keeps it across the fragment being recreated.
         */
        fun getNewInstance(bundle: Bundle?): FileListDialogFragment {
            val fragment = FileListDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
