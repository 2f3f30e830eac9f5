/*
 * Fetches conversation messages from a remote message service on the IO dispatcher and delivers
 * the results to callbacks on the UI dispatcher, stamping each message with the requested
 * conversation id. The two paged fetches, by cursor or by page number, handle an OfflineException
 * by reading messages from the inherited query filtered on conversationId. They do this only for
 * the first offline request for a given conversation; a repeat offline request for the same
 * conversation gets an empty list. Unread messages for one conversation are also passed to the
 * inherited updateAsync. All work runs as coroutines in this repository's own scope.
 */
package com.dalmefen.hospice.service.repository.implementation

import com.dalmefen.hospice.domain.models.ConversationMessage
import com.dalmefen.hospice.domain.models.UnreadMessages
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.services.IMessageRemoteService
import com.dalmefen.hospice.service.repository.interfaces.IConversationMessageRepository
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConversationMessageRepository : BaseWebRepository<ConversationMessage>(ConversationMessage::class.java),
    IConversationMessageRepository,
    CoroutineScope, KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()

    /**
     * With a SupervisorJob, a failure in one launched request does not cancel the other requests
     * running in this scope.
     */
    private val job = SupervisorJob()

    /**
     * Because launch uses the UI dispatcher, the callbacks run there, and so do the offline
     * branches.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    private val mMessageRemoteService: IMessageRemoteService by inject()

    /**
     * Holds the single conversation last served from the query while offline. getCMessages and
     * getMessages share it, so a read from the query in either one makes the next offline call for
     * that id in either one return empty.
     */
    private var mOfflineConversationId = ""

    override fun getCMessages(conversationId: String, cursor: String, pageLength: Int, successCallback: (List<ConversationMessage>) -> Unit, errorCallback: (Exception) -> Unit) {
        launch {
            try {
                // withContext moves only the network call onto the IO dispatcher, then resumes on
                // the UI dispatcher before the callback is invoked.
                val response = withContext(appDispatchers.io()) {
                    mMessageRemoteService.getCMessages(
                        conversationId,
                        cursor,
                        pageLength
                    )
                }
                val messages = response.conversationMessages
                // The messages are changed in place before the callback sees them, so each one
                // carries the id that was requested.
                setConversationIdForMessages(conversationId, messages)
                successCallback.invoke(messages)
            } catch (exception: Exception) {
                if (exception is OfflineException) {
                    // Offline: serve the cached messages once per conversation, then an empty page
                    if(conversationId != mOfflineConversationId) {
                        // Example: offline calls for A, then A again, give the results from the
                        // query and then []. Calls for A, then B, then A give query results all
                        // three times, since only the last id is remembered.
                        mOfflineConversationId = conversationId
                        query()
                            .equalTo("conversationId", conversationId)
                            .findAllAsync(successCallback)
                    } else {
                        successCallback.invoke(arrayListOf())
                    }
                } else {
                    // Any failure other than being offline goes to errorCallback, and
                    // successCallback is not invoked.
                    errorCallback(exception)
                }
            }
        }
    }

    override fun getMessages(
        conversationId: String,
        page: Int,
        pageLength: Int,
        successCallback: (List<ConversationMessage>) -> Unit,
        errorCallback: (Exception) -> Unit,

    ) {
        launch {
            try {
                val response = withContext(appDispatchers.io()) {
                    mMessageRemoteService.getMessages(
                        conversationId,
                        page,
                        pageLength
                    )
                }
                val messages = response.conversationMessages
                setConversationIdForMessages(conversationId, messages)
                successCallback.invoke(messages)
            } catch (exception: Exception) {
                // The offline handling here matches getCMessages and uses the same
                // mOfflineConversationId.
                if (exception is OfflineException) {
                    // Offline: serve the cached messages once per conversation, then an empty page
                    if(conversationId != mOfflineConversationId) {
                        mOfflineConversationId = conversationId
                        query()
                            .equalTo("conversationId", conversationId)
                            .findAllAsync(successCallback)
                    } else {
                        successCallback.invoke(arrayListOf())
                    }
                } else {
                    errorCallback(exception)
                }
            }
        }
    }

    override fun getUnreadMessages(
        conversationId: String,
        startDate: String,
        endDate: String,
        successCallback: (List<ConversationMessage>) -> Unit,
        errorCallback: (Exception) -> Unit
    ) {
        launch {
            try {
                val messages = withContext(appDispatchers.io()) {
                    mMessageRemoteService.getUnreadMessages(
                        conversationId,
                        startDate,
                        endDate
                    )
                }
                setConversationIdForMessages(conversationId, messages)
                // The stamped messages are handed to updateAsync before the caller is notified.
                // This overload has no offline branch, so OfflineException goes to errorCallback.
                updateAsync(messages)
                successCallback.invoke(messages)
            } catch (exception: Exception) {
                errorCallback(exception)
            }
        }
    }

    /**
     * This overload is not tied to one conversation. The UnreadMessages result is passed through
     * unchanged, with no id stamping and no updateAsync, and every exception goes to
     * errorCallback.
     */
    override fun getUnreadMessages(
        page: Int,
        pageLength: Int,
        successCallback: (UnreadMessages) -> Unit,
        errorCallback: (Exception) -> Unit
    ) {
        launch {
            try {
                val messages = withContext(appDispatchers.io()) {
                    mMessageRemoteService.getUnreadMessages(page, pageLength)
                }

                successCallback.invoke(messages)
            } catch (exception: Exception) {
                errorCallback(exception)
            }
        }
    }

    /**
     * Overwrites conversationId on every message in the list. An empty list does nothing.
     */
    private fun setConversationIdForMessages(
        conversationId: String,
        messages: List<ConversationMessage>
    ) {
        for (message in messages) {
            message.conversationId = conversationId
        }
    }

}
