/*
 * Wraps the injected message notification service so that messaging screens share one way to
 * connect, disconnect and register listeners. Connecting is skipped when the service is already
 * connected. Disconnecting happens only once the service reports no active listeners, so listeners
 * must be removed before a disconnect call takes effect.
 */
package com.dalmefen.hospice.screen.messaging.base

import com.dalmefen.hospice.model.messages.MessageReceiveListener
import com.dalmefen.hospice.service.api.implementation.IMessageNotificationService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/*
 Helper class used to separate some common functionality
 of the messaging screens: connecting to the message
 notification service and listening to notifications.
*/
open class BaseMessagingModel : KoinComponent {

    // Services
    private val mMessageNotificationService by inject<IMessageNotificationService>()

    // Methods
    fun isNotificationServiceConnected(): Boolean = mMessageNotificationService.isConnected()

    fun connectNotificationService() {
        if (!isNotificationServiceConnected())
            mMessageNotificationService.connect()
    }

    fun disconnectNotificationService() {
        // If any listener is still active, the connection stays open and this call does nothing.
        if (!mMessageNotificationService.hasActiveListeners() && isNotificationServiceConnected())
            mMessageNotificationService.disconnect()
    }

    fun addMessageReceiveListener(messageReceiveListener: MessageReceiveListener) {
        mMessageNotificationService.addMessageReceiveListener(messageReceiveListener)
    }

    fun removeMessageReceiveListener(messageReceiveListener: MessageReceiveListener) {
        mMessageNotificationService.removeMessageReceiveListener(messageReceiveListener)
    }
}
