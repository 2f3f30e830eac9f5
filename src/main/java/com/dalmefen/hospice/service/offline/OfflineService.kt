package com.dalmefen.hospice.service.offline

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.screen.identitylogin.IdentityLoginActivity
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * Download offline "Tasks"
 */
@Deprecated("Use the workers for each of the use case")
class OfflineService : Service(), CoroutineScope {

    companion object {

        // logger TAG
        private const val TAG = "OfflineService"

        // service actions
        private const val ACTION_DOWNLOAD_VISITS = "DOWNLOAD_VISITS"
        private const val ACTION_DOWNLOAD_SINGLE_VISIT = "DOWNLOAD_SINGLE_VISIT"
        private const val ACTION_SYNC_SINGLE_VISIT = "SYNC_SINGLE_VISIT"
        private const val ACTION_AUTO_SYNC_VISITS = "AUTO_SYNC_VISITS"

        private const val MAX_PROGRESS = 100

        const val CHANNEL_ID = "HospiceDownload"
        const val CHANNEL_NAME = "Hospice offline download"

        const val NOTIFICATION_ID = 1200
        const val FOREGROUND_ID = 1100

        /**
         * Lives in the companion object, so it is shared by every instance of this service and
         * keeps its value for the life of the process. It is set to true when a batch request is
         * accepted, and set back to false when the batch ends, finds nothing or fails.
         */
        private var mIsDownloadingVisits = false


        // ~ Components

        /**
         * [Intent] for download visits service task
         */
        @Deprecated("Use OneTimeWorker - MultipleVisitDownloadWorker")
        fun newDownloadVisitsIntent(context: Context): Intent {
            val intent = Intent(context, OfflineService::class.java)
            intent.action = ACTION_DOWNLOAD_VISITS
            return intent
        }

        /**
         * [Intent] for downloading a single Task by [visitId]
         */
        @Deprecated("Use OneTimeWorker - SingleVisitDownloadWorker")
        fun newSingleDownloadVisitIntent(
            context: Context,
            visitId: String?
        ): Intent {
            val intent = Intent(context, OfflineService::class.java)

            // visitId
            intent.putExtra("visitId", visitId)

            intent.action = ACTION_DOWNLOAD_SINGLE_VISIT
            return intent
        }

        /**
         * [Intent] to start the [OfflineService] for syncing a single task by [visitId]
         */
        @Deprecated("Use OneTimeWorker - SingleVisitSyncWorker")
        fun newSingleSyncVisitIntent(
            context: Context,
            visitId: String?
        ): Intent {
            val intent = Intent(context, OfflineService::class.java)

            // visitId
            intent.putExtra("visitId", visitId)

            intent.action = ACTION_SYNC_SINGLE_VISIT
            return intent
        }

        /**
         * [Intent] to launch the [OfflineService] for syncing tasks in the background.
         */
        @Deprecated("Use OneTimeWorker - AutoSyncWorker")
        fun newAutoSyncVisitsIntent(context: Context): Intent {
            val intent = Intent(context, OfflineService::class.java)
            intent.action = ACTION_AUTO_SYNC_VISITS
            return intent
        }

    }

    // di
    internal val mOfflineDataManager: OfflineDataManager by inject()
    private val mOfflineEventManager: OfflineEventManager by inject()
    private val appDispatchers: IAppDispatchers by inject()

    // ~ coroutines
    private val mJob: CompletableJob = SupervisorJob()
    /**
     * The SupervisorJob keeps a failing launched coroutine from cancelling its siblings.
     * Coroutines run on the UI dispatcher unless they switch context.
     */
    override val coroutineContext: CoroutineContext
        get() = mJob + appDispatchers.ui()

    // ~ Counters
    private var mSingleTaskDownloadCount = AtomicInteger(0)
    private var mSingleTaskSyncCount = AtomicInteger(0)

    /**
     * The intent for this service has the [ACTION_DOWNLOAD_VISITS] action
     */
    private fun handleDownloadVisitsAction() {
        // The flag becomes true as soon as a batch request passes this check, so a later request
        // is rejected until the batch ends.
        if (mIsDownloadingVisits) {
            showToast(R.string.download_already_in_progress)
            return
        }
        mIsDownloadingVisits = true

        launch {
            try {
                val upcoming = 0
                val tasks = withContext(appDispatchers.io()) {
                    mOfflineDataManager.downloadUpcomingVisits(upcoming)
                }

                // empty handling
                if (tasks.isEmpty()) {
                    showToast(R.string.no_available_tasks_to_download)
                    mIsDownloadingVisits = false
                    stopService(newDownloadVisitsIntent(this@OfflineService))
                    return@launch
                }

                // This only cancels the previous "finished" summary (NOTIFICATION_ID). The
                // foreground notification is replaced when the new download starts.
                clearPreviousNotifications()
                startOfflineTasksDownload(tasks)
            } catch (error: Exception) {
                // If fetching the list fails, the flag is set back to false, so a later request can
                // start the download again.
                error.printStackTrace()
                showToast(R.string.unableToDownload)
                mIsDownloadingVisits = false
                stopService(newDownloadVisitsIntent(this@OfflineService))
            }
        }
    }

    /**
     * Download the visit by the provided [visitId]
     */
    private fun handleSingleDownloadTaskAction(intent: Intent) {
        // The key must match the "visitId" extra written by the intent factories. A missing extra
        // means no download is started.
        val visitId = intent.getStringExtra("visitId")
        if (visitId != null) {
            startSingleOfflineTaskDownload(visitId)
        }
    }

    /**
     * Sync a single offline event for [visitId]
     */
    private fun handleSingleSyncVisitAction(intent: Intent) {
        val visitId = intent.getStringExtra("visitId")
        if (visitId != null) {
            val offlineEvents = mOfflineEventManager.getOfflineEventsForTaskId(visitId)
            // Only the first offline event for the visit is synced. If there are none, nothing is
            // started.
            if (!offlineEvents.isNullOrEmpty()) {
                startSingleOfflineTaskSync(offlineEvents.first())
            }
        }
    }

    /**
     * Sync events in the background
     */
    private fun handleAutoSyncVisitsAction() {
        val offlineEvents = mOfflineEventManager.getOfflineEventsForCurrentUser()
        // If the user has no offline events, this returns without starting an action or going to
        // the foreground.
        if (offlineEvents.isNullOrEmpty()) {
            stopService(newAutoSyncVisitsIntent(this))
            return
        }

        startAutoSyncOfflineEvents(
            offlineEvents
        )
    }

    /**
     * Get the visit using [visitId] and
     * download it
     */
    @Deprecated("Use SingleVisitDownloadWorker")
    private fun startSingleOfflineTaskDownload(visitId: String) {
        // increment task count
        mSingleTaskDownloadCount.incrementAndGet()

        launch {
            // ~ get the visit
            val visit = mOfflineDataManager.getVisitById(visitId)
            // If no visit is found for the id, no action starts and no foreground notification is
            // shown.
            if (visit != null) {
                // ~ starts the downloading
                val action = DownloadOfflineVisitsAction
                    .newSingleVisitDownloadAction(visit.id)
                    .withOnStartListener(onStartListener {
                        onSingleDownloadTaskStart()
                    }).withOnCompleteListener(onCompleteListener {
                        handleOnSingleTaskComplete(it)
                    })
                action.start()
            } else if (mSingleTaskDownloadCount.decrementAndGet() <= 0) {
                stopService(newSingleDownloadVisitIntent(this@OfflineService, null))
            }
        }
    }

    /**
     * Pass the [Visit]s to the [DownloadOfflineVisitsAction] to perform
     * batch download
     */
    private suspend fun startOfflineTasksDownload(visits: List<Visit>) {
        // start downloading
        val visitIds: List<String> = getVisitIdList(visits)
        val action = DownloadOfflineVisitsAction(visitIds)
            .withOnStartListener(onStartListener {
                onDownloadTasksStart()
            }).withOnProgressListener(onProgressListener {
                this.updateProgressNotification(it)
            }).withOnCompleteListener(onCompleteListener {
                handleOnComplete(it)
            })
        action.start()
    }

    /**
     * - Trigger the [PendingSyncVisitsAction] to sync a single [OfflineEvent]
     * - [offlineEvent] that needs to be synced
     */
    private fun startSingleOfflineTaskSync(offlineEvent: OfflineEvent) {
        // update the counter
        mSingleTaskSyncCount.incrementAndGet()

        launch {
            // The sync action is built and started on the IO dispatcher. Its listeners are invoked
            // by the action itself.
            withContext(appDispatchers.io()) {
                // sync
                val action = PendingSyncVisitsAction.newSingleVisitSyncAction(offlineEvent)
                    .withOnStartListener(onStartListener {
                        onSingleTaskSyncStart()
                    }).withOnCompleteListener(onCompleteListener {
                        handleOnSingleTaskSyncComplete(it)
                    })
                action.start()
            }
        }
    }

    /**
     * Triggers the [PendingSyncVisitsAction] for syncing the task in the background
     */
    private fun startAutoSyncOfflineEvents(offlineEvents: List<OfflineEvent>) {
        launch {
            // Every pending event of the current user is handed to a single
            // PendingSyncVisitsAction.
            withContext(appDispatchers.io()) {
                // sync
                val action = PendingSyncVisitsAction(offlineEvents)
                    .withOnStartListener(onStartListener {
                        onAutoSyncStart()
                    }).withOnCompleteListener(onCompleteListener {
                        onAutoSyncComplete(it)
                    })
                action.start()
            }
        }
    }

    internal fun onAutoSyncStart() {
        createNotificationChannel()

        // start the foreground
        val notification = createForegroundSyncNotification(0, false)
        startForeground(
            FOREGROUND_ID, notification
        )
    }

    /**
     * Trigger happens when the [PendingSyncVisitsAction] finishes
     */
    internal fun onAutoSyncComplete(result: OfflineTaskAction.StatusResult) {
        // stop the service
        stopService(
            newAutoSyncVisitsIntent(
                this
            )
        )

        // sending UI update broadcast
        val intent = Intent()
        // Listeners registered with LocalBroadcastManager for this action string get notified that
        // the auto sync has finished. The broadcast has no extras.
        intent.action = ACTION_AUTO_SYNC_VISITS
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Maps the [Visit]s to their ids
     */
    private suspend fun getVisitIdList(visits: List<Visit>): List<String> {
        // Builds the list of visit ids in the same order as the visits.
        return withContext(Dispatchers.Main) {
            val visitIds = ArrayList<String>()
            // Each visit contributes exactly one id. Duplicate visits therefore produce duplicate
            // ids.
            for (visit in visits) {
                visitIds.addAll(listOf(visit.id))
            }
            visitIds
        }
    }

    internal fun onSingleTaskSyncStart() {
        createNotificationChannel()

        // start the foreground
        val notification = createForegroundSyncNotification(0, true)
        startForeground(
            FOREGROUND_ID, notification
        )
    }

    internal fun onSingleDownloadTaskStart() {
        createNotificationChannel()

        // start the foreground
        val notification = createForegroundDownloadNotification(0, true)
        startForeground(
            FOREGROUND_ID, notification
        )
    }

    /**
     * Handles the notification creation before the
     * download of the tasks begins
     */
    internal fun onDownloadTasksStart() {
        createNotificationChannel()

        // start the foreground
        val notification = createForegroundDownloadNotification(0, false)
        // Every start listener posts under FOREGROUND_ID. Starting a second action replaces the
        // existing foreground notification and does not add another one.
        startForeground(
            FOREGROUND_ID, notification
        )

        // update flag
        mIsDownloadingVisits = true
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * START_STICKY allows the system to recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) handleOnStart(intent)
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling mJob cancels every coroutine launched from this scope. Any launch made after
        // this point starts already cancelled.
        disposeCoroutines()
    }

    /**
     * Destroy all background tasks / coroutines
     */
    private fun disposeCoroutines() {
        mJob.cancel()
    }

    /**
     * Defines the action to start the [OfflineService] for
     */
    private fun handleOnStart(intent: Intent) {
        val action = intent.action
        Log.d(TAG, "handleOnStart() => action => $action")

        // Actions that are not listed here are ignored.
        if (action != null) {
            when (action) {
                ACTION_DOWNLOAD_VISITS -> handleDownloadVisitsAction()
                ACTION_DOWNLOAD_SINGLE_VISIT -> handleSingleDownloadTaskAction(intent)
                ACTION_SYNC_SINGLE_VISIT -> handleSingleSyncVisitAction(intent)
                ACTION_AUTO_SYNC_VISITS -> handleAutoSyncVisitsAction()
            }
        }
    }

    internal fun handleOnComplete(result: OfflineTaskAction.StatusResult) {
        // update notification for error or success
        if (result.errorCount > 0) {
            // For example, successCount 8 and errorCount 2 give "8 successful / 2 failed".
            val message = java.lang.String.format(
                "%s successful / %s failed",
                result.successCount,
                result.errorCount
            )
            showNotification(createDownloadFinishedNotification(message))
        } else {
            // For example, successCount 5 gives "5 visits downloaded". An empty visit list never
            // reaches this point because it returns early with a toast.
            val message = java.lang.String.format("%s visits downloaded", result.successCount)
            showNotification(createDownloadFinishedNotification(message))
        }

        // stop the service
        stopService(newDownloadVisitsIntent(this))
        mIsDownloadingVisits = false
    }

    /**
     * Handle completing the offline task download
     */
    internal fun handleOnSingleTaskComplete(
        result: OfflineTaskAction.StatusResult
    ) {
        // stop service when all tasks are finished downloading
        if (mSingleTaskDownloadCount.decrementAndGet() <= 0) {
            // stopService() stops the whole service, whatever action or extras the intent carries.
            // Any download, sync or batch still running in this instance loses its service
            // lifetime too.
            stopService(
                newSingleDownloadVisitIntent(
                    this,
                    null
                )
            )
        }
    }

    /**
     * Handle completing the offline task sync
     */
    internal fun handleOnSingleTaskSyncComplete(
        statusResult: OfflineTaskAction.StatusResult
    ) {
        // stop service after all actions are complete
        if (mSingleTaskSyncCount.decrementAndGet() <= 0) {
            stopService(
                newSingleSyncVisitIntent(
                    this,
                    null
                )
            )
        }
    }

    internal fun updateProgressNotification(progress: Int) {
        // update foreground
        val notification = createForegroundDownloadNotification(progress, false)
        // Notifying with FOREGROUND_ID updates the ongoing foreground notification in place.
        showForegroundNotification(notification)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Notification Builder Methods
    ///////////////////////////////////////////////////////////////////////////

    private fun showForegroundNotification(notification: Notification) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(FOREGROUND_ID, notification)
    }

    private fun showNotification(notification: Notification) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // NOTIFICATION_ID differs from FOREGROUND_ID, so the finished summary stays visible after
        // the foreground notification is removed.
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    /**
     * Create Notification and NotificationChannel
     */
    private fun createNotificationChannel() {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O onwards. Creating a channel whose id
        // already exists does not create a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Creates the notification that shows up during downloading
     * offline tasks in the background
     */
    private fun createForegroundDownloadNotification(
        progress: Int,
        indeterminateProgress: Boolean
    ): Notification {
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.downloading_offline_tasks))
            .setSmallIcon(R.drawable.dalmefen_logo)
            .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.hospice_icon))
            .setProgress(MAX_PROGRESS, progress, indeterminateProgress)
            .build()
    }

    /**
     * Creates the notification for syncing tasks
     */
    private fun createForegroundSyncNotification(
        progress: Int,
        indeterminateProgress: Boolean
    ): Notification {
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.syncing_task))
            .setSmallIcon(R.drawable.dalmefen_logo)
            .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.hospice_icon))
            .setProgress(MAX_PROGRESS, progress, indeterminateProgress)
            .build()
    }

    /**
     * Show notification after offline tasks are downloaded
     */
    private fun createDownloadFinishedNotification(message: String): Notification {
        val resultIntent = Intent(this, IdentityLoginActivity::class.java)
        // Request code 0 with the same intent means this PendingIntent is reused each time.
        // FLAG_IMMUTABLE is required when targeting Android 12 or later.
        val resultPendingIntent = PendingIntent.getActivity(
            this,
            0,
            resultIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.offline_visit_download_finished))
            .setContentText(message)
            .setSmallIcon(R.drawable.dalmefen_logo)
            .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.hospice_icon))
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(true)
            .build()
    }

    /**
     * Clears previous notifications that were posted by this service.
     *
     * - This method can be used to clear notifications
     * that used to indicate download
     * - Notifications are cleared before starting the visits download
     */
    private fun clearPreviousNotifications() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
    }

    private fun showToast(@StringRes resId: Int) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Convenience Methods
    // These methods are meant for to simplify setting listeners
    ///////////////////////////////////////////////////////////////////////////

    internal fun onStartListener(onStart: () -> Unit): OfflineTaskAction.OnStartListener {
        return object : OfflineTaskAction.OnStartListener {
            override fun onStart() {
                onStart.invoke()
            }
        }
    }

    internal fun onCompleteListener(
        onComplete: (result: OfflineTaskAction.StatusResult) -> Unit
    ): OfflineTaskAction.OnCompleteListener {
        return object : OfflineTaskAction.OnCompleteListener {
            override fun onComplete(result: OfflineTaskAction.StatusResult) {
                onComplete.invoke(result)
            }
        }
    }

    private fun onProgressListener(
        onProgress: (progress: Int) -> Unit
    ): OfflineTaskAction.OnProgressListener {
        return object : OfflineTaskAction.OnProgressListener {
            override fun onProgress(progress: Int) {
                onProgress.invoke(progress)
            }
        }
    }
}
