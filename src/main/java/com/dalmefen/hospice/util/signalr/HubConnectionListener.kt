/*
 * Callbacks a hub connection raises on connect, disconnect, an incoming message and an error.
 */
package com.dalmefen.hospice.util.signalr

interface HubConnectionListener {
    fun onConnected()

    fun onDisconnected()

    fun onMessage(message: HubMessage)

    fun onError(exception: Exception)
}
