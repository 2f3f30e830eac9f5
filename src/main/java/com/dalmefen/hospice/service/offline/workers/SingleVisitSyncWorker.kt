/*
 * Runs a WorkManager job that syncs the first offline event stored for one visit id. doWork reads
 * the id from the input data and looks up the events through the Koin-injected OfflineEventManager
 * on the UI dispatcher. It then promotes the job to a foreground data-sync service with an
 * indeterminate notification and sends the event. A failure resets the task to pending sync unless
 * the server answered HTTP 304.
 */
package com.dalmefen.hospice.service.offline.workers

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.service.offline.NotificationHelper
import com.dalmefen.hospice.service.offline.OfflineEventManager
import com.dalmefen.hospice.service.offline.workerprogress.WorkerResultHelper
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import java.net.HttpURLConnection
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class SingleVisitSyncWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(
    context,
    workerParameters
), KoinComponent {

    /**
     * Both fields are resolved lazily through Koin on first use inside doWork.
     */
    private val mOfflineEventManager: OfflineEventManager by inject()
    private val appDispatchers: IAppDispatchers by inject()

    override suspend fun doWork(): Result {
        // Without a visitId the job fails at once and does no lookup.
        val visitId = inputData.getString("visitId") ?: return Result.failure()
        return withContext(appDispatchers.ui()) {
            val event = mOfflineEventManager.getOfflineEventsForTaskId(visitId)
            // A visit with no stored events has nothing to send, so the job counts as successful.
            if (event.isEmpty()) return@withContext Result.success()
            // Only the first event is synced in this run.
            event.first().let {
                try {
                    NotificationHelper.createNotificationChannel(applicationContext)

                    // Create a notification
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val notification = NotificationHelper.createIndeterminateDownloadNotification(applicationContext)
                        // The job becomes a foreground service before the network call, so the
                        // sync runs with a visible notification.
                        setForeground(
                            ForegroundInfo(
                                NotificationHelper.NOTIFICATION_ID,
                                notification,
                                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                            )
                        )
                    } else {
                        val notification = NotificationHelper.createIndeterminateDownloadNotification(applicationContext)
                        setForeground(
                            ForegroundInfo(
                                NotificationHelper.NOTIFICATION_ID,
                                notification,
                                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                            )
                        )
                    }

                    mOfflineEventManager.syncOfflineEvent(it)
                    return@withContext Result.success()
                } catch (e: Exception) {
                    // A 304 keeps the task's current status. Any other error, HTTP or not, marks
                    // it PENDING_SYNC.
                    if (isOtherThanNotModifiedException(e)) {
                        // An event without a taskId skips the status reset but still returns the
                        // failure result.
                        it.taskId?.let { id ->
                            mOfflineEventManager.updatePendingSyncStatus(id, OfflineStatus.PENDING_SYNC)
                        }
                    }
                    return@withContext WorkerResultHelper.generateOnFailedResult(e.message ?: ("Something went wrong: $e"))
                } finally {
                    // The notification is cleared after both success and failure.
                    NotificationHelper.clearPreviousNotifications(applicationContext)
                }
            }
        }
    }

    /**
     * For example, code 500 gives true, code 304 gives false, and an IOException gives true.
     */
    private fun isOtherThanNotModifiedException(e: Exception): Boolean {
        return if (e is HttpException) e.code() != HttpURLConnection.HTTP_NOT_MODIFIED else true
    }
}
