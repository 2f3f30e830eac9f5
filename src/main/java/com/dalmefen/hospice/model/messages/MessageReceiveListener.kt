/*
 * Callback contract for receiving one HubMessage pushed from the SignalR hub.
 */
package com.dalmefen.hospice.model.messages

import com.dalmefen.hospice.util.signalr.HubMessage

interface MessageReceiveListener {
    fun onMessageReceive(hubMessage: HubMessage)
}
