/*
 * Fills one file row and decides what a tap does: image assets go straight to the listener, while
 * other assets with a URL are queued as a high-priority Fetch download into the app's files
 * directory. The target path is checked with isInsideDir before queuing, and a toast reports a
 * rejected path or an enqueue error.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory.filelistdialog.adapter

import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.CoreApplication
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListRowFileListDialogBinding
import com.dalmefen.hospice.domain.models.Asset
import com.dalmefen.hospice.model.enums.AssetType
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import java.io.File

internal class FileListHolder(val binding: ListRowFileListDialogBinding) : RecyclerView.ViewHolder(binding.root) {

    private val mFileName: TextView = binding.fileName
    private val mUploadedBy: TextView = binding.uploadedByText

    fun bind(asset: Asset, onFileItemClickListener: FileListAdapter.OnFileItemClickListener) {
        mFileName.text = asset.fileName
        val modifiedDate = asset.modifiedDate
        // Rows without a modified date hide the uploaded-by line; the VISIBLE branch is needed
        // because holders are recycled and may still be hidden from an earlier row.
        if (modifiedDate.isNullOrEmpty())
            mUploadedBy.visibility = View.GONE
        else {
            mUploadedBy.visibility = View.VISIBLE
            binding.uploadedByText.text = "$modifiedDate by you"
        }
        itemView.setOnClickListener {
            // Images are handled directly; other files are downloaded into the app's files dir first
            if (asset.mimeType.contains(AssetType.IMAGE.label))
                onFileItemClickListener.onFileItemClickListener(asset, null)
            else {
                val filesDir = itemView.context.filesDir.toString()
                val fetch = Fetch.getInstance(CoreApplication.fetchConfiguration)
                // A non-image asset with no URL does nothing on tap.
                asset.url?.let {
                    val targetPath = String.format("%s/%s", filesDir, asset.fileName)
                    if (!isInsideDir(filesDir, targetPath)) {
                        Toast.makeText(itemView.context, R.string.error_downloading_file,
                                Toast.LENGTH_SHORT).show()
                        return@let
                    }
                    val request = Request(it, targetPath)
                    request.run {
                        priority = Priority.HIGH
                        networkType = NetworkType.ALL
                        // Clears the downloads Fetch already tracks, so this request is queued
                        // alone.
                        fetch.removeAll()
                        // The first callback passes the updated request's file path to the
                        // listener; the second only shows the error toast.
                        fetch.enqueue(request, { updatedRequest ->
                            onFileItemClickListener.onFileItemClickListener(asset, updatedRequest.file)
                        }) {
                            Toast.makeText(itemView.context, R.string.error_downloading_file,
                                    Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves both paths to canonical form and requires the target to start with the directory
     * plus a separator. Example: dir /data/files and file name ../x give /data/files/../x,
     * canonical /data/x, so false; the appended separator also rejects a sibling such as
     * /data/filesX/y.
     */
    private fun isInsideDir(dir: String, path: String): Boolean {
        val base = File(dir).canonicalFile
        val target = File(path).canonicalFile
        return target.path.startsWith(base.path + File.separator)
    }
}
