/*
 * Callback contract reporting either a finished Fetch download or an error message.
 */
package com.dalmefen.hospice.screen.patientdocumentlist

import com.tonyodev.fetch2.Download

interface OnFileDownloadCompleteListener {
    fun onCompleted(download: Download)
    fun onError(error: String)
}
