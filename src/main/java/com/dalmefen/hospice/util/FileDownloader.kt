/*
 * Downloads one document into the app's internal files directory with Fetch and reports the result
 * through OnFileDownloadCompleteListener. startDownload builds the target path and refuses names
 * that resolve outside that directory. It then clears Fetch's queue, enqueues a high-priority
 * request and registers a listener. That listener reacts only to completion or error of this
 * request and then removes itself. The callback is kept in mListener, so starting another download
 * replaces the listener that earlier downloads report to.
 */
package com.dalmefen.hospice.util

import android.content.Context

import com.dalmefen.hospice.CoreApplication
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.patientdocumentlist.OnFileDownloadCompleteListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2core.Func
import java.io.File

class FileDownloader{

    var mListener:OnFileDownloadCompleteListener? = null

    fun startDownload(context: Context?, documentUrl: String?, documentName: String?, listener: OnFileDownloadCompleteListener?){
        mListener = listener
        // A null context turns into the text "null" here, so the path check then runs against a
        // relative directory of that name.
        val downloadDir = context?.filesDir.toString()
        val fetch = Fetch.getInstance(CoreApplication.fetchConfiguration)

        val filePath = String.format("%s/%s", downloadDir, documentName)
        // Canonical paths resolve ".." segments, so a name such as ../other is rejected through
        // the error callback before anything is queued.
        if (!isInsideDirectory(downloadDir, filePath)) {
            if (context != null) {
                mListener?.onError(context.getString(R.string.error_downloading_file))
            }
            return
        }

        // A null documentUrl throws NullPointerException here.
        val request = Request(documentUrl!!, filePath)
        request.priority = Priority.HIGH
        request.networkType = NetworkType.ALL

        // Removes every download this Fetch instance holds before the new one is queued.
        fetch.removeAll()
        // Success needs no action here because completion arrives through the listener below; a
        // failed enqueue reports the generic error text.
        fetch.enqueue(request, Func { }, Func {
            if (context != null) {
                mListener!!.onError(context.getString(R.string.error_downloading_file))
            }
        })

        fetch.addListener(object : FetchListener {
            override fun onAdded(download: Download) {

            }

            override fun onQueued(download: Download, waitingOnNetwork: Boolean) {

            }

            override fun onWaitingNetwork(download: Download) {

            }

            override fun onCompleted(download: Download) {
                // Fetch is shared, so events for other downloads are filtered out by request id.
                if (download.id != request.id) return
                mListener!!.onCompleted(download)
                fetch.removeListener(this)
            }

            override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {

            }

            override fun onPaused(download: Download) {

            }

            override fun onResumed(download: Download) {

            }

            override fun onCancelled(download: Download) {

            }

            override fun onRemoved(download: Download) {

            }

            override fun onDeleted(download: Download) {

            }

            override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {

            }

            override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {

            }

            override fun onError(download: Download, error: Error, throwable: Throwable?) {
                if (download.id != request.id) return
                mListener!!.onError(error.name)
                fetch.removeListener(this)
            }
        })
    }

    private fun isInsideDirectory(baseDir: String, path: String): Boolean {
        val base = File(baseDir).canonicalFile
        val target = File(path).canonicalFile
        // The added separator stops a sibling such as files2 from passing the prefix check and
        // also rejects the base directory itself.
        return target.path.startsWith(base.path + File.separator)
    }

}
