/*
 * Downloads offline documentation for each upcoming task that the data manager reports, as a
 * WorkManager coroutine job. doWork fetches the ids, sets up ProgressHelper with the item count
 * and listeners, and promotes itself to a foreground notification. It then starts one async
 * download per id and waits for all of them. Each download adds to the shared completed or error
 * counter on ProgressHelper before calling updateProgress. Notifications are cleared both before
 * progress starts and on every exit path.
 */
package com.dalmefen.hospice.service.offline.workers

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.dalmefen.hospice.R
import com.dalmefen.hospice.service.offline.NotificationHelper
import com.dalmefen.hospice.service.offline.OfflineDataManager
import com.dalmefen.hospice.service.offline.workerprogress.ProgressHelper
import com.dalmefen.hospice.service.offline.workerprogress.WorkerResultHelper
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * WorkManager worker responsible for downloading offline documentation for multiple visits.
 *
 * This worker:
 * - Fetches upcoming visits that need to be downloaded
 * - Downloads documentation for each visit
 * - Tracks progress and shows notifications
 * - Handles errors gracefully
 */
class MultipleVisitDownloadWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    /**
     * Koin injects these lazily, so each one is resolved on first access inside doWork.
     */
    val progressHelper: ProgressHelper by inject()
    val mOfflineDataManager: OfflineDataManager by inject()
    private val appDispatchers: IAppDispatchers by inject()

    /**
     * The async children inherit this dispatcher, so all downloads run as coroutines on it and
     * only overlap where downloadOfflineDocumentation suspends.
     */
    override suspend fun doWork(): Result = withContext(appDispatchers.ui()) {
        try {
            // Get visits to download
            val idsToDownload = mOfflineDataManager
                .upcomingTasksToDownload(DOWNLOADING_TYPE)
                .map { it.id }

            // With no ids, the worker shows a toast and returns success before any progress or
            // foreground setup; the finally block still runs.
            if (idsToDownload.isEmpty()) {
                NotificationHelper.showToast(
                    applicationContext,
                    R.string.no_available_tasks_to_download
                )
                return@withContext Result.success()
            }

            // Setup progress tracking
            NotificationHelper.clearPreviousNotifications(applicationContext)
            // The worker publishes a starting state such as 0 of 5 so observers know the total
            // before any download finishes.
            setProgress(
                workDataOf(
                    PROGRESS to 0,
                    TOTAL to idsToDownload.size
                )
            )

            // The count and both listeners are set before any async block starts, because the
            // blocks call updateProgress straight away.
            progressHelper.setItemCount(idsToDownload.size)
            progressHelper.withOnProgressListener { progress ->
                NotificationHelper.updateProgressNotification(applicationContext, progress)
            }
            // For example, 3 successes and 2 errors give "3 successful / 2 failed", while 5
            // successes and no errors give "5 visits downloaded".
            progressHelper.withOnCompletedListener { result ->
                val text = if (result.errorCount > 0)
                    "${result.successCount} successful / ${result.errorCount} failed"
                else
                    "${result.successCount} visits downloaded"
                NotificationHelper.notifyDownloadFinished(applicationContext, text)
            }

            // Show notification
            NotificationHelper.createNotificationChannel(applicationContext)
            // From Android Q onward, the foreground notification declares the data-sync service
            // type; older versions use the constructor without a type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setForeground(
                    ForegroundInfo(
                        NOTIFICATION_ID,
                        NotificationHelper.createIndeterminateDownloadNotification(applicationContext),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                    )
                )
            } else {
                setForeground(
                    ForegroundInfo(
                        NOTIFICATION_ID,
                        NotificationHelper.createIndeterminateDownloadNotification(applicationContext)
                    )
                )
            }

            // Process downloads
            idsToDownload.map { id ->
                async {
                    try {
                        // Perform download
                        mOfflineDataManager.downloadOfflineDocumentation(id)
                        // The atomic increment gives each finishing download its own count, which
                        // is then reported as the new progress.
                        val completed = progressHelper.completedCount.incrementAndGet()
                        progressHelper.updateProgress()
                        setProgress(
                            workDataOf(
                                PROGRESS to completed,
                                TOTAL to idsToDownload.size
                            )
                        )
                    } catch (e: Exception) {
                        // A failed item does not fail the worker: its id goes through
                        // updatedPendingDownloadStatus and is counted as an error. WorkManager
                        // progress is not advanced for it.
                        e.printStackTrace()
                        mOfflineDataManager.updatedPendingDownloadStatus(id)
                        progressHelper.errorCount.incrementAndGet()
                        progressHelper.updateProgress()
                    }
                }
            }.awaitAll()

            // The worker returns success even when every item failed, because per-item exceptions
            // are caught inside the async blocks.
            return@withContext Result.success()
        } catch (e: Exception) {
            // Only errors outside the per-item blocks reach this point, for example from fetching
            // ids or calling setForeground.
            return@withContext WorkerResultHelper.generateOnFailedResult(
                e.message ?: "Something went wrong: $e"
            )
        } finally {
            NotificationHelper.clearPreviousNotifications(applicationContext)
        }
    }

    companion object {
        private const val DOWNLOADING_TYPE = 0
        private const val NOTIFICATION_ID = 1200
        /**
         * Observers of this worker's progress data read the completed and total counts under these
         * keys.
         */
        private const val PROGRESS = "Work Progress"
        private const val TOTAL = "Total visits"
    }
}
