/*
 * Turns system connectivity-change broadcasts into CONNECTED or DISCONNECTED events for registered
 * listeners. Creating an instance registers it with the injected Context for
 * ConnectivityManager.CONNECTIVITY_ACTION, so broadcasts start arriving without any further call.
 * Each onReceive ignores the intent's contents and asks the injected INetworkStatus for the
 * current state instead. It then routes that state through notify, which calls the listeners in
 * the order they were added.
 */
package com.dalmefen.hospice.util.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.ArrayList

class NetworkConnectionBroadcastReceiver : BroadcastReceiver(), INetworkStateObserver, KoinComponent {

    private val mContext: Context by inject()
    private val mNetworkStatus: INetworkStatus by inject()

    private val mListeners: MutableList<
            INetworkStateObserver.NetworkStateChangeListener
            > = ArrayList()

    /**
     * Set on the first onReceive after registration and never cleared, so only that first delivery
     * is filtered.
     */
    private var mIsInitialStickyBroadcast = false

    init {
        mContext?.registerReceiver(
            this,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A true result maps to CONNECTED and a false result to DISCONNECTED.
        val currentNetworkState = mNetworkStatus?.isConnected()?.run {
            if (this)
                NetworkState.CONNECTED
            else
                NetworkState.DISCONNECTED
        }

        if (!mIsInitialStickyBroadcast) {
            mIsInitialStickyBroadcast = true
            // the initial sticky broadcast is only passed on when it reports 'disconnected'
            if (currentNetworkState == NetworkState.DISCONNECTED) {
                notify(currentNetworkState)
            }
        } else {
            currentNetworkState?.run {
                notify(this)
            }
        }
    }

    override fun addListener(listener: INetworkStateObserver.NetworkStateChangeListener) {
        mListeners.add(listener)
    }

    override fun removeListener(listener: INetworkStateObserver.NetworkStateChangeListener) {
        mListeners.remove(listener)
    }

    /**
     * A null state reaches no listener; otherwise every listener gets the same value.
     */
    override fun notify(state: NetworkState?) {
        mListeners.forEach {
            it?.let { l ->
                state?.let { s ->
                    l.onNetworkStateChanged(s)
                }
            }
        }
    }
}
