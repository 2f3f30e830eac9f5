/*
 * Ties a presenter's lifecycle and network state to the notification service. On start it connects
 * if needed and registers itself as the message listener, on stop it unregisters, and on destroy
 * it asks the model to disconnect. The field mMessageReceiveListener records whether this
 * presenter is currently registered, so repeated starts or network events never add it twice.
 * Incoming hub messages named "Notify" pass their first argument to the subclass's
 * onMessageNotification as the conversationId.
 */
package com.dalmefen.hospice.screen.messaging.base

import android.util.Log
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.model.messages.MessageReceiveListener
import com.dalmefen.hospice.util.net.NetworkState
import com.dalmefen.hospice.util.signalr.HubMessage

/*
    Base presenter to handle together the notification handling
    which is the same for the messaging presenters
*/
abstract class BaseMessagingPresenter(
        private val mView: BaseView,
        private val mModel: BaseMessagingModel
) : BasePresenter(mView), MessageReceiveListener {

    // Companion
    companion object {
        const val TAG = "BaseMessagingPresenter"
    }

    private var mMessageReceiveListener: MessageReceiveListener? = null

    // Abstract
    abstract fun onMessageNotification(conversationId: String)

    override fun onStart() {
        super.onStart()
        initNotifications()
    }

    override fun onStop() {
        super.onStop()
        // Remove notification listener
        mMessageReceiveListener?.let {
            Log.d(this.javaClass.simpleName, "onStop => removing notification listener")
            mModel.removeMessageReceiveListener(it)
            mMessageReceiveListener = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When onStop has already removed this listener, the model can close the connection unless
        // other listeners are still registered.
        mModel.disconnectNotificationService()
    }

    // Methods
    private fun initNotifications() {
        if (!mModel.isNotificationServiceConnected()) {
            Log.d(this.javaClass.simpleName, "Notification service not connected => connecting")
            mModel.connectNotificationService()
        }
        initListener()
    }

    private fun initListener() {
        // Add notification listener
        mMessageReceiveListener?.let {

        } ?: run {
            // Registers the presenter itself, and the field stays non-null until onStop or a
            // DISCONNECTED state clears it.
            mMessageReceiveListener = this
            Log.d(this.javaClass.simpleName, "initListener => adding notification listener")
            mModel.addMessageReceiveListener(mMessageReceiveListener!!)
        }
    }

    // Impl
    override fun onNetworkStateChanged(state: NetworkState) {
        Log.d(TAG, "onNetworkStateChanged => $state")
        when (state) {
            NetworkState.DISCONNECTED -> {
                mMessageReceiveListener?.run {
                    // On a lost network only the listener is dropped; the connection itself is not
                    // closed here.
                    mModel.removeMessageReceiveListener(this)
                    mMessageReceiveListener = null
                    Log.d(TAG, "Removing notification listener")
                }
            }
            else -> {
                // Any state other than DISCONNECTED is treated as usable; reconnecting happens
                // only if the service is not connected, and the listener is re-added either way.
                if (!mModel.isNotificationServiceConnected()) {
                    Log.d(TAG, "Reconnecting to SignalR Notification Hub")
                    initNotifications()
                } else {
                    Log.d(TAG, "Already connected")
                    initListener()
                }
            }
        }
    }

    override fun onMessageReceive(hubMessage: HubMessage) {
        Log.d(TAG, "onCallback => HubMessage => ${hubMessage.methodName} => ${hubMessage.arguments}")

        if (hubMessage.methodName == "Notify") {
            // A null arguments list or a null first element results in no callback.
            hubMessage.arguments?.first()?.let { onMessageNotification(it) }
        }
    }
}
