/*
 * Connects to a SignalR hub and passes each incoming hub message to the registered listeners on
 * the ui dispatcher. connect() gets a shared connection, registers this service for its callbacks
 * and starts it. The connection callbacks update the stored connection reference. The listener
 * list and that reference are plain fields with no locking.
 */
package com.dalmefen.hospice.service.api.implementation

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.model.messages.MessageReceiveListener
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.signalr.HubConnection
import com.dalmefen.hospice.util.signalr.HubConnectionListener
import com.dalmefen.hospice.util.signalr.HubMessage
import com.dalmefen.hospice.util.signalr.ManagedSignalRConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class MessageNotificationService :
	BaseRemoteService(),
	IMessageNotificationService,
	HubConnectionListener,
	CoroutineScope,
	KoinComponent {

	private val appDispatchers: IAppDispatchers by inject()

	private var mHubConnection: HubConnection? = null
	private val mMessageListeners: MutableList<MessageReceiveListener> = mutableListOf()

	/**
	 * A SupervisorJob means one failed delivery coroutine does not cancel the other coroutines in
	 * this scope.
	 */
	private val job = SupervisorJob()
	override val coroutineContext: CoroutineContext
		get() = appDispatchers.io() + job

	/**
	 * getInstance may return null; the connection field then stays null and no connect is
	 * attempted. Each call registers this service again on whatever connection is returned.
	 */
	private fun tryConnect() {
		mHubConnection =
			ManagedSignalRConnection.getInstance("https://hospice.example/signalr", getConnectionParams())
				?.apply {
					addListener(this@MessageNotificationService)
				}
		mHubConnection?.connect()
	}

	private fun getConnectionParams(): Map<String, String> {
		val params = mutableMapOf<String, String>()
		try {
			// authState and agencyId are not declared in this class. A null token is sent as an
			// empty Authorization value.
			params["Authorization"] = authState.accessToken ?: ""
			params["AccountId"] = agencyId
			params["ConnectionData"] = "[{\"Name\":\"notificationhub\"}]"
		} catch (ex: Exception) {
			ex.printStackTrace()
		}
		return params
	}

	override fun isConnected(): Boolean {
		return mHubConnection?.isConnected() ?: false
	}

	override fun connect() {
		tryConnect()
	}

	override fun disconnect() {
		// The listener is removed and the connection closed only while it reports being connected;
		// otherwise the field and the registration are left as they are.
		mHubConnection?.run {
			if (isConnected()) {
				removeListener(this@MessageNotificationService)
				disconnect()
			}
		}
	}

	override fun addMessageReceiveListener(messageReceiveListener: MessageReceiveListener) {
		mMessageListeners.add(messageReceiveListener)
	}

	override fun removeMessageReceiveListener(messageReceiveListener: MessageReceiveListener) {
		mMessageListeners.remove(messageReceiveListener)
	}

	override fun hasActiveListeners(): Boolean {
		return mMessageListeners.isNotEmpty()
	}

	/**
	 * Clearing the reference makes isConnected() return false and lets the next connect() fetch a
	 * new instance.
	 */
	override fun onDisconnected() {
		mHubConnection = null
	}

	override fun onConnected() {
	}

	override fun onMessage(message: HubMessage) {
		// The emptiness check runs on the calling thread. Delivery runs later in a coroutine, so
		// listeners added or removed in the meantime change who receives the message.
		if (mMessageListeners.isNotEmpty()) {
			launch {
				withContext(appDispatchers.ui()) {
					mMessageListeners.forEach { listener ->
						listener.onMessageReceive(message)
					}
				}
			}
		}
	}

	override fun onError(exception: Exception) {
		exception.printStackTrace()
	}
}
