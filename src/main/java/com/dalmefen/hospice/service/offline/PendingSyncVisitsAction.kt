/*
 * Syncs a list of offline events one at a time through OfflineEventManager, feeding the base class
 * counters so listeners see progress per event. A 304 Not Modified response counts as success. Any
 * other failure puts the event's task back to PENDING_SYNC and counts as an error.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.model.enums.OfflineStatus
import java.net.HttpURLConnection
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class PendingSyncVisitsAction(private val mOfflineEvents: List<OfflineEvent>) :
    OfflineTaskAction(), KoinComponent {

    private val mOfflineEventManager: OfflineEventManager by inject()

    override suspend fun createOfflineVisitAction() {

        for (offlineEvent in mOfflineEvents) {
            try {
                mOfflineEventManager.syncOfflineEvent(offlineEvent)
                updateCompleteCount()
            } catch (e: Exception) {
                // For example, with 4 events where one gets a 304 and one fails with 500, the run
                // ends with 3 successes, 1 error and progress 100.
                if (!isNotModifiedException(e)) {
                    offlineEvent.taskId?.let {
                        mOfflineEventManager.updatePendingSyncStatus(
                            it,
                            OfflineStatus.PENDING_SYNC
                        )
                    }
                    handleError(e)
                } else {
                    updateCompleteCount()
                }
            } finally {
                // Runs on success and failure alike, so each event advances progress exactly once
                // and onComplete fires after the last event.
                updateProgress()
            }
        }
    }

    private fun isNotModifiedException(throwable: Exception): Boolean {
        return if (throwable is HttpException) {
            throwable.code() == HttpURLConnection.HTTP_NOT_MODIFIED
        } else false
    }

    override fun getItemCount(): Int {
        return mOfflineEvents.size
    }

    companion object {
        /**
         * Wraps one event in a single-item list, so getItemCount returns 1.
         */
        fun newSingleVisitSyncAction(offlineEvent: OfflineEvent): PendingSyncVisitsAction {
            return PendingSyncVisitsAction(listOf(offlineEvent))
        }
    }
}
