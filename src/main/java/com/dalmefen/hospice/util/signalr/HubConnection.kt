/*
 * Contract for a hub link that connects, disconnects, reports its state and notifies listeners.
 */
package com.dalmefen.hospice.util.signalr

interface HubConnection {
    fun connect()

    fun isConnected(): Boolean

    fun disconnect()

    fun addListener(listener: HubConnectionListener)

    fun removeListener(listener: HubConnectionListener)
}
