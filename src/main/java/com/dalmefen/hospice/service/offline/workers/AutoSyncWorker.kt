/*
 * Runs as a WorkManager job that uploads the current user's stored offline events one at a time,
 * and skips the run when the profile preferences enable work-offline mode. Events are loaded on
 * the UI dispatcher. If an event fails to sync with any error other than HTTP 304, its task is set
 * back to PENDING_SYNC. A failure while loading the list is logged to Crashlytics and fails the
 * work. A local "AUTO_SYNC_VISITS" broadcast goes out whenever at least one event was found.
 */
package com.dalmefen.hospice.service.offline.workers

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.service.offline.OfflineEventManager
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import com.dalmefen.hospice.util.prefs.IPreferencesStore

import java.net.HttpURLConnection
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.HttpException

class AutoSyncWorker(
    val mContext: Context,
    mWorkerParameters: WorkerParameters
) : CoroutineWorker(mContext, mWorkerParameters), KoinComponent {

    internal val mOfflineEventManager: OfflineEventManager by inject()
    private val appDispatchers: IAppDispatchers by inject()
    val mPreferenceStore: IPreferencesStore by inject()

    companion object {
        const val TAG = "AutoSyncWorker"
    }

    override suspend fun doWork(): Result = coroutineScope {
        var result = Result.success()

        if (isWorkOfflineModeEnabled())
            return@coroutineScope result

        Log.i(TAG, "Begin Offline data sync")

        var successCounter = 0

        try {
            val eventsForSync = withContext(appDispatchers.ui()) {
                mOfflineEventManager.getOfflineEventsForCurrentUser()
            }
            // Counts events found, not events synced: 3 events with 2 failures still gives 3 and
            // triggers the broadcast.
            successCounter = eventsForSync.size

            if (eventsForSync.isNotEmpty()) {
                for (offlineEvent in eventsForSync) {

                    try {
                        mOfflineEventManager.syncOfflineEvent(offlineEvent)
                    } catch (e: Exception) {
                        // A 304 counts as already in sync, so the status is left alone; events
                        // without a taskId cannot be re-marked.
                        if (!isNotModifiedException(e)) {
                            offlineEvent.taskId?.let {
                                mOfflineEventManager.updatePendingSyncStatus(it, OfflineStatus.PENDING_SYNC)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Errors from single events are caught inside the loop, so this only sees errors from
            // loading the list; a 304 here still returns success.
            if (!isNotModifiedException(e)) {
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                result = Result.failure()
            }

        } finally {
            if (successCounter > 0)
                LocalBroadcastManager.getInstance(mContext)
                    .sendBroadcast(Intent().apply { action = "AUTO_SYNC_VISITS" })
        }

        result

    }

    private fun isNotModifiedException(exception: Exception): Boolean =
        exception is HttpException && exception.code() == HttpURLConnection.HTTP_NOT_MODIFIED

    /**
     * Defaults to false, so sync runs when the flag was never stored.
     */
    private fun isWorkOfflineModeEnabled(): Boolean {
        val preferenceStore = mPreferenceStore
            .getStoreByName("ProfilePrefs")
        return preferenceStore.getBoolean("enabledWorkOfflineMode", false)
    }

}
