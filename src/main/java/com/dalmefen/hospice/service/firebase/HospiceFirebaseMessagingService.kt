/*
 * Handles Firebase Cloud Messaging callbacks: new registration tokens go to the injected auth
 * helper, and each message becomes a notification that opens IdentityLoginActivity in a fresh
 * task. A data payload takes precedence over a notification payload, and a message with neither
 * posts nothing.
 */
package com.dalmefen.hospice.service.firebase

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.identitylogin.IdentityLoginActivity
import com.dalmefen.hospice.service.firebase.pushnotification.PushNotification
import com.dalmefen.hospice.util.auth.IAuthHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HospiceFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {

    /**
     * Resolved lazily through Koin on first use.
     */
    private val authHelper by inject<IAuthHelper>()

    override fun onNewToken(registrationToken: String) {
        authHelper.saveRegistrationToken(registrationToken)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        sendNotification(message)
    }

    private fun sendNotification(remoteMessage: RemoteMessage) {
        val gson = Gson()
        val messageData = remoteMessage.data
        val messageNotification = remoteMessage.notification

        val intent = Intent(this, IdentityLoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        // The data map is turned back into JSON and parsed by Gson as PushNotification, so map
        // keys are matched to that class's fields.
        if (messageData.isNotEmpty()) {
            val pushNotification: PushNotification =
                gson.fromJson(
                    gson.toJson(messageData),
                    PushNotification::class.java
                )
            // Takes the first two components as title and body; unlike the notification path,
            // empty values are not filtered out here.
            val (title, body) = pushNotification

            buildNotification(intent, title, body)
        } else if (messageNotification != null) {
            val title = messageNotification.title
            val body = messageNotification.body
            // A notification payload lacking either title or body is dropped.
            if (title.isNullOrEmpty() || body.isNullOrEmpty()) return
            buildNotification(intent, title, body)
        }
    }

    private fun buildNotification(intent: Intent, title: String?, body: String?) {
        // FLAG_ONE_SHOT lets the pending intent be used once, and FLAG_IMMUTABLE stops the intent
        // from being filled in by whoever sends it.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val builder = NotificationCompat.Builder(this, "message_notifications")
        builder.setSmallIcon(R.drawable.ic_default_notification_icon)
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        val manager =
            getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // The fixed id 0 makes each new message replace the previous notification; if no manager
        // is returned, nothing is shown.
        manager?.notify(0, builder.build())
    }
}
