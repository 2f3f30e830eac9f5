/*
 * Downloads a visit's document PDF as bytes, using the infection-report endpoint when the task
 * type matches that activity.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.TaskActivities

internal class DocumentPdfFetcher(
    private val visit: Visit,
    private val manager: OfflineDataManager
) {

    suspend fun fetch(): ByteArray {
        // The match is case-sensitive; any other type uses getDocumentPDF.
        return if (visit.taskType.equals(
                TaskActivities.INFECTION_REPORT.value,
                false
            )
        ) manager.mFormRemoteService.getDocumentPDFInfectionReport(
            visit.id
        ) else manager.mFormRemoteService.getDocumentPDF(visit.id)
    }
}
