/*
 * Drives the pending-sync screen. On each resume it subscribes through the model and turns every
 * emitted visit list into date-grouped rows for the view. It syncs offline events for one tapped
 * visit, or for all of the current user's events from the sync button. Each event syncs in its own
 * coroutine under one shared SupervisorJob, so a failing event does not cancel the others.
 * onDestroy disposes the subscription and cancels all running syncs.
 */
package com.dalmefen.hospice.screen.menu.pendingsync

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.model.user.VisitListItem
import com.dalmefen.hospice.service.offline.OfflineEvent
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.firebase.AnalyticsUtil
import com.dalmefen.hospice.util.net.NetworkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PendingSyncPresenter(
    val mView: PendingSyncView,
    val mModel: PendingSyncModel
) : BasePresenter(mView) {

    /**
     * Holds only the most recently launched sync job.
     */
    private var mJob: Job? = null
    /**
     * Children of this job fail independently, and cancelling it stops every sync still running.
     */
    private val mSyncJobs = SupervisorJob()

    override fun onCreated() {
        super.onCreated()
        Log.d(javaClass.simpleName, "Pending Sync screen...")
        mView.setOnNavigationClickListener()
        mView.setSyncButtonClickListener()
        mView.initVisitList()
        AnalyticsUtil.logMenuScreen()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the model ignores the call while its subscription is still active.
        subscribePendingSyncVisits()
        mView.enableSyncButton(hasInternet())
    }

    private fun subscribePendingSyncVisits() {
        mModel.subscribeToPendingSyncVisits { list ->
            mView.runOperationOnUiThread { mView.showMessage(list.isEmpty(), R.string.tasks_synced_successful) }
            mView.updateVisitList(getVisitItems(list))
        }
    }

    // Inserts a date header item before each group of visits sharing a start date
    private fun getVisitItems(visits: List<Visit>) = ArrayList<VisitListItem>().also { list ->
        visits.forEachIndexed({ index, visit ->
            if (index.isFirstItem() || !visit.hasSameStartDate(visits[index - 1])) {
                // Visits dated Mon, Mon, Tue produce the rows header, visit, visit, header, visit.
                // A null start date gives a header with empty text.
                list.add(VisitListItem(visit.startDate?.let {
                    DateTimeUtil.toScheduleDateFormat(
                        it,
                        "EEEE, MM/dd/yyyy"
                    )
                } ?: "", null))
            }

            visit.showEditedDate = true
            list.add(VisitListItem(null, visit))
        })
    }

    /**
     * Compares the formatted dates ignoring case. Two null dates count as the same group, while
     * one null date starts a new group.
     */
    private fun Visit.hasSameStartDate(visitToCompare: Visit) =
        getStartDate(startDate).equals(getStartDate(visitToCompare.startDate), false)

    private fun getStartDate(startDate: String?) = startDate?.let {
        DateTimeUtil.formatIncomingDate(it)
    }

    private fun Int.isFirstItem() = this == 0

    fun onCloudIconClicked(visit: Visit) {
        if (!hasInternet()) {
            mView.showToast(R.string.cannot_sync_task_while_offline)
            return
        }

        // Visits with any other status, such as SYNC_IN_PROGRESS, do nothing, so a sync already
        // running is not launched again.
        if (OfflineStatus.fromValue(visit.offlineStatus) == OfflineStatus.PENDING_SYNC) {
            syncOfflineEvents(mModel.getOfflineEventByVisitId(visit.id))
        }
    }

    fun onPendingSyncClicked() {
        // When offline, nothing happens and no toast is shown.
        if (hasInternet()) {
            val offlineEvents = mModel.getOfflineEventsForCurrentUser()
            if (offlineEvents.isNotEmpty()) {
                syncOfflineEvents(offlineEvents)
            } else {
                mView.showToast(R.string.no_offline_tasks_to_sync)
            }
        }
    }

    private fun syncOfflineEvents(offlineEvents: List<OfflineEvent>) {
        offlineEvents.forEach {
            // Launches one coroutine per event on the Default dispatcher.
            mJob = CoroutineScope(Dispatchers.Default + mSyncJobs).launch {
                try {
                    // Events without a taskId skip both status updates.
                    it.taskId?.let { taskId ->
                        mModel.updateVisitStatus(taskId, OfflineStatus.SYNC_IN_PROGRESS)
                    }
                    mModel.syncSingleVisitOffline(it)
                    // The coroutine runs off the main thread, so view calls go through
                    // runOperationOnUiThread.
                    mView.runOperationOnUiThread {
                        mView.showMessage(true, R.string.tasks_synced_successful)
                    }
                } catch (exception: Exception) {
                    // Any failure reverts the status to PENDING_SYNC so the visit can be retried.
                    it.taskId?.let { taskId ->
                        mModel.updateVisitStatus(taskId, OfflineStatus.PENDING_SYNC)
                    }

                    if (exception is OfflineException) {
                        mView.runOperationOnUiThread { mView.showToast(R.string.cannot_sync_task_while_offline) }
                    } else {
                        mView.runOperationOnUiThread { mView.showToast(R.string.failed_to_sync_task) }
                    }
                }
            }
        }
    }

    fun hasInternet() = hasInternet

    override fun onNetworkStateChanged(state: NetworkState) {
        super.onNetworkStateChanged(state)
        // Only CONNECTED enables the button and only DISCONNECTED shows the banner. Any other
        // state disables the button and hides the banner.
        mView.enableSyncButton(state == NetworkState.CONNECTED)
        mView.showOrHideOfflineBanner(state == NetworkState.DISCONNECTED)
    }

    override fun onDestroy() {
        super.onDestroy()
        mModel.dispose()
        mJob?.cancel()
        mSyncJobs.cancel()
    }
}
