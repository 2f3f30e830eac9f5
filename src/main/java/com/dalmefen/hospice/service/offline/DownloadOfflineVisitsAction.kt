package com.dalmefen.hospice.service.offline

/**
 * Download each visit in the list
 */
class DownloadOfflineVisitsAction
constructor(private val mVisitIdList: List<String>) : OfflineTaskAction() {

    override fun getItemCount(): Int
        = mVisitIdList.size

    companion object {
        fun newSingleVisitDownloadAction(visitId: String): DownloadOfflineVisitsAction {
            return DownloadOfflineVisitsAction(listOf(visitId))
        }
    }

    override suspend fun createOfflineVisitAction() {
        // One failed visit doesn't stop the rest. It is marked as a pending download instead.
        mVisitIdList.forEach {
            try {
                mOfflineManager.downloadOfflineDocumentation(it)
                updateCompleteCount()
            } catch (ex: Exception) {
                mOfflineManager.updatedPendingDownloadStatus(it)
                handleError(ex)
            } finally {
                // Every visit counts once, as a success or an error, so the count reaches itemCount.
                updateProgress()
            }
        }
    }
}
