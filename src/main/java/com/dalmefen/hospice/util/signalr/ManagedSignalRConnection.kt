/*
 * Wraps one SignalRHubConnection in a process-wide singleton that is the inner connection's only
 * listener and passes each callback on to its own listener list. Connected and connecting flags
 * make repeated connect() calls do nothing while a connect is in progress, and disconnect()
 * records that the close was requested. When the inner connection reports a close the client did
 * not ask for, up to two reconnects are scheduled on the main looper, 3000 ms apart. A later
 * onConnected resets that count.
 */
package com.dalmefen.hospice.util.signalr

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.dalmefen.hospice.util.extensions.Collections
import java.net.ConnectException

private const val RECONNECT_WAIT_TIME = 3000
private const val MAX_RECONNECT_ATTEMPTS = 2
private const val TAG = "ManagedSignalRConn"

class ManagedSignalRConnection private constructor(hubUrl: String, params: Map<String, String>)
    : HubConnection, HubConnectionListener {

    /**
     * Every add, remove and dispatch locks this list, so adding a listener from another thread
     * waits for the current callback loop to finish.
     */
    private val mListeners: MutableList<HubConnectionListener?> = ArrayList()
    private val mHubConnection: HubConnection
    private var mIsConnected = false
    private var mIsConnecting = false
    private var mReconnectAttempts = 0
    /**
     * Set by disconnect() and cleared by connect(); onDisconnected reads it to choose between
     * reconnecting and stopping.
     */
    private var mClientRequestedDisconnect = false

    companion object {

        private var sInstance: ManagedSignalRConnection? = null

        /**
         * Only the first call builds the instance, and later calls get that same object with their
         * hubUrl and params ignored.
         */
        @JvmStatic
        fun getInstance(hubUrl: String, params: Map<String, String>): ManagedSignalRConnection? {
            if (sInstance == null) {
                sInstance = ManagedSignalRConnection(hubUrl, params)
            }
            return sInstance
        }
    }

    init {
        // Every callback from the inner connection passes through the flag updates in this class
        // before it reaches outside listeners.
        mHubConnection = SignalRHubConnection(hubUrl, params).apply {
            addListener(this@ManagedSignalRConnection)
        }
    }


    override fun connect() {
        Log.i(TAG, "connect()")
        // Don't attempt to establish connection if it's already connected or connecting
        if (!mIsConnected && !mIsConnecting) {
            Log.i(TAG, "Attempting to connect to hub connection")
            // Set before connecting, so a second connect() made while negotiating does nothing.
            // onConnected, onDisconnected or onError clears it.
            mIsConnecting = true
            mClientRequestedDisconnect = false
            mHubConnection?.connect()
        }
    }

    /**
     * The flags are cleared and the request is recorded before the inner close, which runs on
     * another thread, so the onDisconnected that follows does not call tryReconnect.
     */
    override fun disconnect() {
        mIsConnected = false
        mIsConnecting = false
        mClientRequestedDisconnect = true
        mHubConnection.disconnect()
    }

    override fun isConnected(): Boolean {
        // True only when the inner socket reports open and onConnected has been seen since the
        // last disconnect or drop.
        return mHubConnection != null && mHubConnection.isConnected() && mIsConnected
    }

    override fun addListener(listener: HubConnectionListener) {
        synchronized(mListeners) {
            mListeners.add(listener)
        }
    }

    override fun removeListener(listener: HubConnectionListener) {
        synchronized(mListeners) {
            mListeners.remove(listener)
        }
    }

    override fun onConnected() {
        Log.d(TAG, "onConnected")
        mIsConnected = true
        mIsConnecting = false
        mReconnectAttempts = 0
        synchronized(mListeners) {
            if (!Collections.isNullOrEmpty(mListeners)) {
                for (listener in mListeners) {
                    listener?.onConnected();
                }
            }
        }
    }

    override fun onDisconnected() {
        Log.d(TAG, "onDisconnected")
        mIsConnected = false
        mIsConnecting = false
        synchronized(mListeners) {
            if (!Collections.isNullOrEmpty(mListeners)) {
                for (listener in mListeners) {
                    listener?.onDisconnected();
                }
            }
        }

        if (!mClientRequestedDisconnect) {
            Log.d(TAG, "Client did not request disconnect... Attempting to reconnect")
            tryReconnect()
        } else {
            Log.d(TAG, "Client requested disconnect... Connection terminated!")
        }
    }

    //AUTO-RECONNECT - We will try attempt MAX_RECONNECT_ATTEMPTS times waiting RECONNECT_WAIT_TIME millis between attempts.
    private fun tryReconnect() {
        // The count is compared before it is incremented. Example: after three drops with no
        // onConnected between them, the first two (counts 0 and 1) each post a connect() and the
        // third (count 2) only logs the limit.
        if (mReconnectAttempts++ < MAX_RECONNECT_ATTEMPTS) {
            Log.d(TAG, "Attempting auto-reconnect")
            // The delayed connect() runs on the main thread and goes through the connecting guard,
            // so it does nothing if a connect is already under way.
            Handler(Looper.getMainLooper()).postDelayed({ connect() }, RECONNECT_WAIT_TIME.toLong())
        } else {
            Log.d(TAG, "Max auto-reconnect attempt limit reached")
        }
    }

    override fun onMessage(message: HubMessage) {
        Log.d(TAG, "onMessage => $message")
        synchronized(mListeners) {
            if (!Collections.isNullOrEmpty(mListeners)) {
                for (listener in mListeners) {
                    listener?.onMessage(message);
                }
            }
        }
    }

    override fun onError(exception: Exception) {
        Log.d(TAG, "onError => " + exception.message)
        // Any error ends a pending connect attempt, which lets a later connect() try again. Only a
        // ConnectException also clears the connected flag.
        mIsConnecting = false
        if (exception is ConnectException) {
            mIsConnected = false
        }
        synchronized(mListeners) {
            if (!Collections.isNullOrEmpty(mListeners)) {
                for (listener in mListeners) {
                    listener?.onError(exception);
                }
            }
        }
    }
}
