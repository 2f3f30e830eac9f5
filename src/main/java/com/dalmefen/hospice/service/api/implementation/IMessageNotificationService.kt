/*
 * Declares the contract for a real-time message channel: opening and closing the connection,
 * checking its state, and keeping the set of listeners that receive incoming messages.
 */
package com.dalmefen.hospice.service.api.implementation

import com.dalmefen.hospice.model.messages.MessageReceiveListener

interface IMessageNotificationService {
    fun addMessageReceiveListener(messageReceiveListener: MessageReceiveListener)
    fun removeMessageReceiveListener(messageReceiveListener: MessageReceiveListener)
    fun connect()
    fun disconnect()
    fun hasActiveListeners(): Boolean
    fun isConnected(): Boolean
}
