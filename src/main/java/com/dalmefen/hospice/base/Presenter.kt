/*
 * Lifecycle callbacks that a view forwards to its presenter, plus hooks for network-state changes
 * and app-update outcomes; BaseDialogFragment calls only onDestroy.
 */
package com.dalmefen.hospice.base

import com.dalmefen.hospice.util.net.NetworkState

interface Presenter {
    fun onStart()

    fun onStop()

    fun onCreated()

    fun onResume()

    fun onPause()

    fun onDestroy()

    fun onNetworkStateChanged(state: NetworkState)

    fun installExceptionHandler(exception: Exception)

    fun saveAvailableUpdate(isUpdateAvailable: Boolean)

    fun saveNavigateToPlayStoreState()

    fun onPlayStoreUpdateResult()

    fun onUpdateNotAvailable()

}
