/*
 * Background WorkManager job that deletes locally stored visit data once it is older than a set
 * number of days. It loads the stale tasks on the main dispatcher, then clears each visit's data
 * by its id. Any exception is reported to Crashlytics and turns the run into a failure.
 */
package com.dalmefen.hospice.service.offline.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dalmefen.hospice.service.offline.OfflineDataManager
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.ZonedDateTime

class OfflineCleanupWorker(
    val mContext: Context,
    mWorkerParameters: WorkerParameters
) : CoroutineWorker(mContext, mWorkerParameters), KoinComponent {

    private val mOfflineDataManager: OfflineDataManager by inject()

    override suspend fun doWork(): Result {
        val result = Result.success()
        return try {
            Log.i(TAG, "Begin Offline cleanup DateTime: " + ZonedDateTime.now())
            // Only this lookup is switched to the main dispatcher; the clearing calls below run in
            // the worker's own coroutine context.
            val oldVisits = withContext(Dispatchers.Main) {
                mOfflineDataManager.getTasksOlderThan(STALE_TASK_THRESHOLD_DAYS)
            }
            if (oldVisits.isEmpty()) {
                Log.i(TAG, "No Visits to cleanup")
                // An empty list still counts as success, so WorkManager does not retry the run.
                return result
            }
            oldVisits.map {
                mOfflineDataManager.clearAllDataForVisitId(it.id)
            }
            Log.i(TAG, "Cleanup finished")
            result
        } catch (e: Exception) {
            FirebaseCrashlyticsUtil.logCrashlyticsException(e)
            Result.failure()
        }
    }

    companion object {
        /**
         * Age in days passed to getTasksOlderThan; visits older than this are cleared.
         */
        const val STALE_TASK_THRESHOLD_DAYS = 21
        const val TAG = "OfflineCleanupWorker"
    }
}
