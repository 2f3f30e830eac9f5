/*
 * Gathers what a completed note needs for offline storage for one visit. fetch starts three
 * fetchers as async children of the caller's scope and waits for all of them. awaitAll rethrows
 * the first failure, so fetch returns only when every part has loaded.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.domain.models.CompletedTask
import com.dalmefen.hospice.domain.models.Visit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class CompletedNoteDataLoader(
    private val visit: Visit,
    private val manager: OfflineDataManager
) {

    suspend fun fetch(scope: CoroutineScope): CompletedNoteData {
        // Task info, signature URL and PDF are loaded in parallel
        val results = listOf(
            scope.async { CompletedTaskFetcher(visit, manager).fetch() },
            scope.async { SignatureAssetUrlFetcher(manager, visit).fetch() },
            scope.async { DocumentPdfFetcher(visit, manager).fetch() }
        ).awaitAll()
        // These casts depend on the list order above (0 task, 1 signature URL, 2 PDF); reordering
        // the async calls without these indices would throw ClassCastException.
        val completedTask = results[0] as CompletedTask
        val signatureAssetURL = results[1] as String?
        val documentPDF = results[2] as ByteArray
        return CompletedNoteData(
            completedTask = completedTask,
            assetUrl = signatureAssetURL,
            documentPDF = documentPDF
        )
    }
}
