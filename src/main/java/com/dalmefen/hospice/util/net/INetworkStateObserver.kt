/*
 * Observer contract in which listeners register and deregister, and notify pushes a connectivity
 * state to them.
 */
package com.dalmefen.hospice.util.net

interface INetworkStateObserver {
    fun addListener(listener: NetworkStateChangeListener)
    fun removeListener(listener: NetworkStateChangeListener)
    fun notify(state: NetworkState?)
    fun interface NetworkStateChangeListener {
        fun onNetworkStateChanged(state: NetworkState)
    }
}
