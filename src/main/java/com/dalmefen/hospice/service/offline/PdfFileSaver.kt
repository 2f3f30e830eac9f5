/*
 * Writes already-downloaded PDF bytes to the file that getDataFile gives for this visit id in the
 * manager's PDF directory.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.domain.models.Visit

internal class PdfFileSaver(
    private val manager: OfflineDataManager,
    private val visit: Visit,
    private val byteArray: ByteArray
) {

    suspend fun save() {
        val pdfFile = manager.getDataFile(manager.pdfDir, visit.id)
        manager.saveRawBytesOffline(pdfFile, byteArray)
    }
}
