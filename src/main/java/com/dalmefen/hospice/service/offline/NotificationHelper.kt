/*
 * Builds and posts the notifications for an offline download: an indeterminate or percentage
 * progress bar, and a finish message that opens the identity login screen when tapped. Progress
 * notifications are posted under FOREGROUND_ID and finish notifications under NOTIFICATION_ID, so
 * repeated posts replace each other in place while the two kinds can be shown together. Every
 * builder uses CHANNEL_ID, so createNotificationChannel must run before posting on Android 8 and
 * later. A toast helper shows short string resources.
 */
package com.dalmefen.hospice.service.offline

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.widget.Toast

import androidx.core.app.NotificationCompat

import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.identitylogin.IdentityLoginActivity

object NotificationHelper {

    const val CHANNEL_NAME = "Hospice offline download"
    const val CHANNEL_ID = "HospiceDownload"

    /**
     * Progress values are percentages of this maximum; a progress of 25 draws a quarter-full bar.
     */
    const val MAX_PROGRESS = 100
    /**
     * Kept distinct from NOTIFICATION_ID so posting one kind never replaces the other.
     */
    const val FOREGROUND_ID = 1100
    const val NOTIFICATION_ID = 1200

    fun createNotificationChannel(context: Context) {
        with(context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager) {
            // Channels exist only from Android 8 (API 26); on earlier versions this call does
            // nothing.
            if (SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(
                    NotificationChannel(
                        CHANNEL_ID,
                        CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }
        }
    }

    fun clearPreviousNotifications(context: Context) {
        with(context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager) {
            // Removes only the finish message; any progress notification under FOREGROUND_ID stays
            // shown.
            cancel(NOTIFICATION_ID)
        }
    }

    fun createIndeterminateDownloadNotification(context: Context): Notification {
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(context.getString(R.string.downloading_offline_tasks))
            .setSmallIcon(R.drawable.dalmefen_logo)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.hospice_icon))
            .setProgress(MAX_PROGRESS, 0, true).build()
    }

    fun createProgressDownloadNotification(
        context: Context,
        progress: Int
    ): Notification {
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(context.getString(R.string.downloading_offline_tasks))
            .setSmallIcon(R.drawable.dalmefen_logo)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.hospice_icon))
            .setProgress(MAX_PROGRESS, progress, false).build()
    }

    fun createDownloadFinishedNotification(
        context: Context,
        message: String
    ): Notification {

        val intent = Intent(context, IdentityLoginActivity::class.java)

        // Request code 0 with the same intent returns the same PendingIntent on every call;
        // FLAG_IMMUTABLE stops other apps from changing the intent.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(context.getString(R.string.offline_visit_download_finished))
            .setContentText(message)
            .setSmallIcon(R.drawable.dalmefen_logo)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.hospice_icon))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
    }

    /**
     * Each update builds a new notification and reposts it under FOREGROUND_ID, which redraws the
     * bar instead of adding another entry.
     */
    fun updateProgressNotification(context: Context, progress: Int) {
        val notification = createProgressDownloadNotification(context, progress)
        showForegroundNotification(context, notification)
    }

    private fun showForegroundNotification(context: Context, notification: Notification) {
        val notificationManager =
            context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(FOREGROUND_ID, notification)
    }

    private fun showNotification(context: Context, notification: Notification) {
        val notificationManager =
            context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    /**
     * A later finish message replaces an earlier one because both use NOTIFICATION_ID.
     */
    fun notifyDownloadFinished(context: Context, message: String) {
        val notification = createDownloadFinishedNotification(context, message)
        showNotification(context, notification)
    }

    /**
     * resId must name a string resource, because it is resolved with getString.
     */
    fun showToast(context: Context, resId: Int) {
        Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show()
    }
}
