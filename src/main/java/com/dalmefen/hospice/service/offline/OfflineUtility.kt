/*
 * Schedules the offline background jobs with WorkManager: a periodic auto-sync, a one-off download
 * of the day's visits and a daily cleanup. It also builds per-visit download requests for callers
 * to enqueue themselves. Each method gets the WorkManager instance from the Context it is given.
 * The periodic jobs are identified by tags, while the day's download uses a unique work name.
 */
package com.dalmefen.hospice.service.offline

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.dalmefen.hospice.service.offline.workers.AutoSyncWorker
import com.dalmefen.hospice.service.offline.workers.MultipleVisitDownloadWorker
import com.dalmefen.hospice.service.offline.workers.OfflineCleanupWorker
import com.dalmefen.hospice.service.offline.workers.SingleVisitDownloadWorker
import com.dalmefen.hospice.util.Log
import java.util.concurrent.TimeUnit

/**
 * @Singleton
 */
object OfflineUtility {
    private const val CLEANUP_WORK_TAG = "OfflineCleanupWork"
    private const val AUTO_SYNC_WORK_TAG = "OfflineAutoSyncWork"
    /**
     * In minutes. 15 is the shortest repeat interval WorkManager accepts for periodic work.
     */
    private const val AUTO_SYNC_REPEAT_INTERVAL = 15L

    /**
     * Number of days
     */
    private const val OFFLINE_DATA_CLEANUP_INTERVAL = 1L
    /**
     * Key under which getDownloadSingleVisitRequest stores the visit id in the worker's input
     * data.
     */
    const val EXTRA_VISIT_ID = "visitId"
    const val ACTION_AUTO_SYNC_VISITS = "AUTO_SYNC_VISITS"

    /**
     * Runs AutoSyncWorker roughly every AUTO_SYNC_REPEAT_INTERVAL minutes, and only while the
     * built network constraint is met.
     */
    fun scheduleOfflineAutoSyncWork(context: Context) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiredNetworkType(NetworkType.UNMETERED)
            .build()

        val syncWorkerRequest: PeriodicWorkRequest =
            PeriodicWorkRequestBuilder<AutoSyncWorker>(AUTO_SYNC_REPEAT_INTERVAL, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .addTag(AUTO_SYNC_WORK_TAG).build()

        WorkManager.getInstance(context).enqueue(syncWorkerRequest)
    }

    fun downloadVisitsAndTasksForTheDay(context: Context) {
        Log.d("AUTO_DOWNLOAD", "downloadVisitsAndTasksForTheDay called...")
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workerRequest: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<MultipleVisitDownloadWorker>()
                .setConstraints(constraints)
                .addTag("download_multiple_visits_tag").build()

        // With KEEP, if work under this name is still pending or running, this new request is
        // dropped instead of replacing it.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "multiple_visits_downloader_name",
            ExistingWorkPolicy.KEEP,
            workerRequest
        )
    }

    /**
     * Only builds the request. The caller must enqueue it, and the worker reads the id back under
     * EXTRA_VISIT_ID.
     */
    fun getDownloadSingleVisitRequest(visitId: String): OneTimeWorkRequest {
        return OneTimeWorkRequestBuilder<SingleVisitDownloadWorker>()
            .setInputData(
                Data.Builder()
                    .putString(EXTRA_VISIT_ID, visitId)
                    .build()
            )
            .addTag("download_single_visit_tag")
            .build()
    }

    /**
     * Cancels work enqueued under a unique name, such as the day's visit download started above.
     */
    fun cancelWorkRequestByUniqueName(context: Context, name: String) {
        WorkManager.getInstance(context).cancelUniqueWork(name)
    }

    fun scheduleOfflineCleanupWork(
        context: Context
    ) {
        // Repeats once a day with no constraints and is tagged with CLEANUP_WORK_TAG.
        val cleanupWorkerRequest: PeriodicWorkRequest =
            PeriodicWorkRequestBuilder<OfflineCleanupWorker>(
                OFFLINE_DATA_CLEANUP_INTERVAL, TimeUnit.DAYS
            )
                .addTag(CLEANUP_WORK_TAG).build()

        WorkManager.getInstance(context).enqueue(cleanupWorkerRequest)
    }
}
