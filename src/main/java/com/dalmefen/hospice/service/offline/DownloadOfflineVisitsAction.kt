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
            } catch (ex: Exception) {
                mOfflineManager.updatedPendingDownloadStatus(it)
                handleError(ex)
            } finally {
                // Every visit is counted, failed or not, so the count reaches itemCount.
                updateCompleteCount()
                updateProgress()
            }
        }
    }
}
