/*
 * Bundles a visit's completed task, optional signature URL and PDF bytes.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.domain.models.CompletedTask

data class CompletedNoteData(val completedTask: CompletedTask, val assetUrl: String?, val documentPDF: ByteArray)
