/*
 * Abstraction over a single yes-or-no query about current network connectivity.
 */
package com.dalmefen.hospice.util.net

interface INetworkStatus {
    fun isConnected(): Boolean
}
