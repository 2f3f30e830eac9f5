/*
 * Downloads the offline documentation for one visit, whose id arrives in the work input under
 * "visitId". The work runs on the app's UI dispatcher: it looks up the visit, marks it as
 * downloading, promotes the worker to the foreground with an indeterminate notification, and then
 * downloads. A missing id fails at once. An unknown visit or a thrown exception gives a failure
 * result built by WorkerResultHelper, and the exception path first calls
 * updatedPendingDownloadStatus on the visit. Once the visit lookup has run, previous notifications
 * are cleared on every path.
 */
package com.dalmefen.hospice.service.offline.workers

import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.dalmefen.hospice.service.offline.NotificationHelper
import com.dalmefen.hospice.service.offline.OfflineDataManager
import com.dalmefen.hospice.service.offline.workerprogress.WorkerResultHelper
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SingleVisitDownloadWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val mOfflineDataManager: OfflineDataManager by inject()
    private val appDispatchers: IAppDispatchers by inject()

    override suspend fun doWork(): Result {
        val visitID = inputData.getString("visitId")

        // Without an id there is nothing to look up, so it fails before switching dispatchers or
        // touching notifications.
        if (visitID == null) {
            return Result.failure()
        }

        return withContext(appDispatchers.ui()) {
            val visit = mOfflineDataManager.getVisitById(visitID)

            if (visit == null) {
                WorkerResultHelper.generateOnFailedResult("Unable to find visit with id=$visitID.")
                    .also {
                        NotificationHelper.clearPreviousNotifications(applicationContext)
                    }
            } else {
                try {
                    // The channel is created first so the foreground notification posted below has
                    // a channel to use.
                    NotificationHelper.createNotificationChannel(applicationContext)
                    mOfflineDataManager.updateDownloadInProgress(visit)

                    // From Android Q the foreground service type can be passed, so data sync is
                    // declared here; older versions use the two-argument ForegroundInfo.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        setForeground(
                            ForegroundInfo(
                                NotificationHelper.NOTIFICATION_ID,
                                NotificationHelper.createIndeterminateDownloadNotification(
                                    applicationContext
                                ),
                                FOREGROUND_SERVICE_TYPE_DATA_SYNC
                            )
                        )
                    } else {
                        setForeground(
                            ForegroundInfo(
                                NotificationHelper.NOTIFICATION_ID,
                                NotificationHelper.createIndeterminateDownloadNotification(
                                    applicationContext
                                )
                            )
                        )
                    }

                    mOfflineDataManager.downloadOfflineDocumentation(visitID)
                    Result.success()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    Log.d("SingleVisitDownloadWorker", Unit.toString())

                    // Called with the visit's id on failure, after updateDownloadInProgress has
                    // already marked the visit.
                    mOfflineDataManager.updatedPendingDownloadStatus(visit.id)
                    // A null message falls back to the exception's own string, for example
                    // "Something went wrong: java.io.IOException".
                    val message = if (exception.message == null) {
                        "Something went wrong: $exception"
                    } else {
                        exception.message.toString()
                    }
                    WorkerResultHelper.generateOnFailedResult(message)
                } finally {
                    // Runs after both success and failure, so the download notification is removed
                    // either way.
                    NotificationHelper.clearPreviousNotifications(applicationContext)
                }
            }
        }
    }
}
