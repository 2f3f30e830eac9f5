/*
 * Holds the menu screen's state and passes offline work to injected services. Its three plain
 * flags (download in progress, visits to download, work-offline mode) are only stored and read
 * back through setter and getter pairs, so they last as long as this instance, and nothing here
 * changes them on its own. Event listing, syncing and status updates go to the offline event
 * manager, and visit downloads go to the offline data manager. The download, sync and update
 * methods suspend, so they must be called from a coroutine.
 */
package com.dalmefen.hospice.screen.menu

import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.service.offline.OfflineDataManager
import com.dalmefen.hospice.service.offline.OfflineEvent
import com.dalmefen.hospice.service.offline.OfflineEventManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Suppress("BlockingMethodInNonBlockingContext")
class MenuFragmentModel : KoinComponent {
  private var isDownloadInProgress = false
  private var mVisitsCountToBeDownload = 0
  private var mbWorkOfflineEnabled = false
  /**
   * Koin resolves these on first access, so Koin must be started before any method that uses them
   * runs.
   */
  private val mOfflineEventManager: OfflineEventManager by inject()
  private val mOfflineDataManager: OfflineDataManager by inject()

  fun setVisitsToDownload(visitsToDownload : Int) {
    this.mVisitsCountToBeDownload = visitsToDownload
  }

  fun getVisitCountToBeDownload() = mVisitsCountToBeDownload

  fun setDownloadInProgress(downloadInProgress: Boolean) {
    this.isDownloadInProgress = downloadInProgress
  }

  fun isDownloadInProgress() = isDownloadInProgress

  fun setWorkOfflineMode(isOfflineModeEnabled : Boolean) {
    this.mbWorkOfflineEnabled = isOfflineModeEnabled
  }

  fun isWorkOfflineModeEnabled() = mbWorkOfflineEnabled

  fun getOfflineEvents() = mOfflineEventManager.getOfflineEventsForCurrentUser()

  suspend fun downloadUpcomingVisits() = mOfflineDataManager.downloadUpcomingVisits(0)

  suspend fun downloadVisitsForTheDay() = mOfflineDataManager.upcomingTasksToDownload(0)

  suspend fun syncSingleVisitOffline(offlineEvent: OfflineEvent){
    mOfflineEventManager.syncOfflineEvent(offlineEvent)
  }

  fun getOfflineEventsForCurrentUser() = mOfflineEventManager.getOfflineEventsForCurrentUser()

  suspend fun updateVisitStatus(visitId: String, status: OfflineStatus) {
    mOfflineEventManager.updatePendingSyncStatus(visitId, status)
  }
}
