/*
 * Shows a conversation's attachments as a vertical list and opens whichever one is tapped. On
 * creation the intent extras go to the presenter, which calls back with either the asset list or a
 * no-attachments notice. A tap is routed by MIME type: PDFs are downloaded and shown in the in-app
 * document viewer, and images go by URL to the photo viewer. Audio and video get an
 * unsupported-format dialog. Anything else is downloaded only after the user confirms leaving the
 * app, then handed to an external app through openFile.
 */
package com.dalmefen.hospice.screen.attachmentviewer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityAttachmentScrollViewBinding
import com.dalmefen.hospice.domain.models.ConversationAsset
import com.dalmefen.hospice.model.enums.AssetType
import com.dalmefen.hospice.model.enums.MessageType
import com.dalmefen.hospice.screen.attachmentviewer.adapter.AttachmentAdapter
import com.dalmefen.hospice.screen.documentviewer.DocumentViewerActivity
import com.dalmefen.hospice.screen.patientdocumentlist.OnFileDownloadCompleteListener
import com.dalmefen.hospice.screen.photoviewer.PhotoViewerActivity
import com.dalmefen.hospice.util.FileDownloader
import com.tonyodev.fetch2.Download
import java.io.File

class AttachmentScrollViewActivity : BaseActivity(), AttachmentScrollView {

    private lateinit var mPresenter: AttachmentScrollViewPresenter
    private lateinit var mBinding: ActivityAttachmentScrollViewBinding

    companion object {
        /**
         * Copies every extra of the given bundle into the intent; a null bundle yields an intent
         * with no extras, which ends in the no-attachment toast.
         */
        fun newIntent(context: Context, bundle: Bundle?): Intent {
            val intent = Intent(context, AttachmentScrollViewActivity::class.java)
            bundle?.let {
                intent.putExtras(bundle)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAttachmentScrollViewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        loadSavedState(savedInstanceState)
        enableUpNavigation()
        // setBundle has to run before onCreated, since onCreated reads the stored bundle at once;
        // mPresenter must already be set through initPresenter by this point, or the lateinit
        // access throws.
        mPresenter.setBundle(intent.extras)
        mPresenter.onCreated()
    }

    override fun initPresenter(): Presenter {
        mPresenter = AttachmentScrollViewPresenter(this)
        return mPresenter
    }

    /**
     * Relies on mBinding, so it must not be asked for before onCreate has inflated the layout.
     */
    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }

    override fun showNoAttachmentFound() {
        Toast.makeText(this, R.string.no_attachment_found, Toast.LENGTH_LONG).show()
    }

    override fun initAttachmentPreview(assets: List<ConversationAsset>?) {
        // A null list leaves the RecyclerView without an adapter; an empty list still installs
        // one, with no rows.
        assets?.let {
            // The adapter reports only a row position, which is mapped back into this same list to
            // find the tapped asset.
            val mAdapter = AttachmentAdapter(assets) { position ->
                viewFileClickListener(assets[position])
            }
            val mLayoutManager = LinearLayoutManager(this)
            mLayoutManager.orientation = LinearLayoutManager.VERTICAL
            mBinding.recycleView.setHasFixedSize(true)
            mBinding.recycleView.layoutManager = mLayoutManager
            mBinding.recycleView.adapter = mAdapter
        }
    }

    override fun viewFileClickListener(asset: ConversationAsset) {
        // Only the part before the first slash is kept, so "video/mp4" gives "video"; a null MIME
        // type leaves type null, and the fallback branch below then skips everything.
        val typeParts = asset.mimeType?.split("/")
        val type = typeParts?.get(0)
        // The full MIME string is compared with the AssetType labels first; only when none matches
        // is the top-level type consulted.
        when(asset.mimeType) {
            AssetType.PDF.label -> {
                // The loader stays up for the whole download and is cleared in both callbacks.
                showLoading(true)
                FileDownloader().startDownload(this, asset.url, asset.fileName, object :
                    OnFileDownloadCompleteListener {
                    override fun onCompleted(download: Download) {
                        showLoading(false)
                        val bundle = Bundle()
                        // The document viewer gets the local path of the downloaded file, not the
                        // remote URL.
                        bundle.putString("FileUri", download.file)
                        bundle.putString("FileName", asset.fileName)
                        startActivity(DocumentViewerActivity.newIntent(this@AttachmentScrollViewActivity, bundle))
                    }

                    override fun onError(error: String) {
                        showLoading(false)
                        Toast.makeText(this@AttachmentScrollViewActivity, error, Toast.LENGTH_SHORT).show()
                    }
                })
            }
            AssetType.IMAGE.label, AssetType.IMAGE_JPEG.label -> {
                // Images are not downloaded here; the viewer receives the URL, so the loader is
                // shown and hidden around startActivity only.
                showLoading(true)
                val bundle = Bundle()
                bundle.putString("ImageUrl", asset.url)
                bundle.putString("ImageName", asset.fileName)
                startActivity(PhotoViewerActivity.newIntent(this@AttachmentScrollViewActivity, bundle))
                showLoading(false)
            }
            else -> {
                type?.let {
                    // The branch is taken when fromLabel maps the type to the same value it
                    // returns for "audio" or "video".
                    when (MessageType.fromLabel(type)) {
                        MessageType.fromLabel("audio"), MessageType.fromLabel("video") -> {
                            val title = getString(R.string.app_name)
                            val message = getString(R.string.unsupported_file_format)
                            showDialog(title, message)
                        }
                        else -> {
                            val title = getString(R.string.warning)
                            val message = getString(R.string.leave_app)
                            val negativeButton = getString(R.string.no)
                            val positiveButton = getString(R.string.yes)
                            // Nothing is downloaded unless the user confirms: the negative button
                            // only dismisses, and the positive one downloads the file and hands
                            // its local path to openFile.
                            showDialog(title, message, true, negativeButton, positiveButton, { dialog, _ ->
                                dialog.dismiss()
                            },  { _, _ ->
                                showLoading(true)
                                FileDownloader().startDownload(this, asset.url, asset.fileName, object :
                                    OnFileDownloadCompleteListener {
                                    override fun onCompleted(download: Download) {
                                        showLoading(false)
                                        openFile(download.file)
                                    }

                                    override fun onError(error: String) {
                                        showLoading(false)
                                        Toast.makeText(this@AttachmentScrollViewActivity, error, Toast.LENGTH_SHORT).show()
                                    }
                                })
                            })
                        }
                    }
                }
            }
        }
    }

    override fun openFile(filePath: String) {
        val file = File(filePath)

        //Get URI of file
        val uri: Uri =
            if (Build.VERSION.SDK_INT < 24) {
                Uri.fromFile(file)
            } else {
                FileProvider.getUriForFile(
                    this,
                    applicationContext.packageName + ".provider",
                    file
                )
            }

        //Open file with user selected app
        val fileIntent = Intent(Intent.ACTION_VIEW)
        if (filePath.contains(".doc") || filePath.contains(".docx")) { // Word document
            fileIntent.setDataAndType(uri, "application/msword")
        } else if (filePath.contains(".pdf")) { // PDF file
            fileIntent.setDataAndType(uri, "application/pdf")
        } else if (filePath.contains(".ppt") || filePath.contains(".pptx")) { // Powerpoint file
            fileIntent.setDataAndType(uri, "application/vnd.ms-powerpoint")
        } else if (filePath.contains(".xls") || filePath.contains(".xlsx")) { // Excel file
            fileIntent.setDataAndType(uri, "application/vnd.ms-excel")
        } else if (filePath.contains(".zip") || filePath.contains(".rar")) { // ZIP or RAR archive
            fileIntent.setDataAndType(uri, "application/zip")
        } else if (filePath.contains(".rtf")) { // RTF file
            fileIntent.setDataAndType(uri, "application/rtf")
        } else if (filePath.contains(".wav") || filePath.contains(".mp3")) { // WAV audio file
            fileIntent.setDataAndType(uri, "audio/x-wav")
        } else if (filePath.contains(".gif")) { // GIF file
            fileIntent.setDataAndType(uri, "image/gif")
        } else if (filePath.contains(".jpg") || filePath.contains(".jpeg") || filePath.contains(
                ".png"
            )
        ) { // JPG or PNG file
            fileIntent.setDataAndType(uri, "image/jpeg")
        } else if (filePath.contains(".txt")) { // Text file
            fileIntent.setDataAndType(uri, "text/plain")
        } else if (filePath.contains(".3gp") || filePath.contains(".mpg") || filePath.contains(
                ".mpeg"
            ) || filePath.contains(".mpe") || filePath.contains(".mp4") || filePath.contains(
                ".avi"
            )
        ) { // Video files
            fileIntent.setDataAndType(uri, "video/*")
        } else {
            fileIntent.setDataAndType(uri, "*/*")
        }
        // Without this grant the chosen app could not read the content URI.
        fileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A chooser is shown each time, even when a default app exists.
        startActivity(Intent.createChooser(fileIntent, getString(R.string.open_file)))
    }
}
