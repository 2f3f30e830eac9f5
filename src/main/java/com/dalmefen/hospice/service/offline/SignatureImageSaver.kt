/*
 * Downloads a signature image, saves it offline and points the completed task at the saved file
 * name.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.domain.models.CompletedTask
import java.net.URL

internal class SignatureImageSaver(
    private val signatureUrl: URL,
    private val manager: OfflineDataManager,
    private val fileName: String,
    private val completedTask: CompletedTask
) {

    suspend fun save(): Unit? {
        // With no bitmap, returns null without saving or changing the task; success returns Unit.
        val signatureImage = signatureUrl.toBitmap() ?: return null
        manager.saveImageOffline(fileName, signatureImage)
        // Point the task's signature at the locally saved image
        completedTask.signatureURL = fileName
        return Unit
    }
}
