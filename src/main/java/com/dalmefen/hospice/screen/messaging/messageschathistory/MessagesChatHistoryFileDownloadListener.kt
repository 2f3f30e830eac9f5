package com.dalmefen.hospice.screen.messaging.messageschathistory

import android.widget.Toast
import com.dalmefen.hospice.screen.patientdocumentlist.OnFileDownloadCompleteListener
import com.tonyodev.fetch2.Download

/*
    Listener used to handle successful download of a file
    from chat history or error which might occur while downloading the file
*/
class MessagesChatHistoryFileDownloadListener(
        private val fragment: MessagesChatHistoryFragment
) : OnFileDownloadCompleteListener {

    override fun onCompleted(download: Download) {
        if (!fragment.isAdded) return
        // Both completion and error hide the loading indicator first, so it does not stay on
        // screen after the download finishes either way.
        fragment.showLoading(false)

        // Open the file
        fragment.openFile(download.file)
    }

    override fun onError(error: String) {
        if (!fragment.isAdded) return
        fragment.showLoading(false)

        // Show error message
        Toast.makeText(fragment.requireContext(), error, Toast.LENGTH_SHORT)
                .show()
    }

}
