/*
 * Two-valued connectivity result that is handed to state-change listeners.
 */
package com.dalmefen.hospice.util.net

enum class NetworkState {
    CONNECTED,
    DISCONNECTED;
}
