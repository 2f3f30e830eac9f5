/*
 * Backs the chat history screen by forwarding message and user queries to injected repositories
 * and by running message sends and asset uploads as coroutines on remote services. Repository
 * calls pass straight through, wrapping each callback in a lambda. Remote calls are launched in
 * this model's own scope, and any Exception thrown is routed to the error callback. The model also
 * keeps screen state that callers set and read: an attached file path, an arguments Bundle, an
 * upload flag and two asset lists.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory

import android.os.Bundle

import com.dalmefen.hospice.domain.models.ConversationMessage
import com.dalmefen.hospice.domain.models.MessageDetails
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.domain.requests.NewConversationRequest
import com.dalmefen.hospice.domain.requests.UploadFileRequest
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.screen.messaging.base.BaseMessagingModel
import com.dalmefen.hospice.service.api.models.AssetData
import com.dalmefen.hospice.service.api.models.AssetResponse
import com.dalmefen.hospice.service.api.models.MessageAssetRequest
import com.dalmefen.hospice.service.api.models.MessageAssetResponse
import com.dalmefen.hospice.service.api.services.IAssetsRemoteService
import com.dalmefen.hospice.service.api.services.IMessageRemoteService
import com.dalmefen.hospice.service.repository.interfaces.IConversationMessageRepository
import com.dalmefen.hospice.service.repository.interfaces.IUserRepository
import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.koin.core.component.inject

/**
 * Implementing CoroutineScope lets each launch below use coroutineContext, so every coroutine runs
 * on the UI dispatcher as a child of job.
 */
class MessagesChatHistoryModel : BaseMessagingModel(), CoroutineScope {
    var hasFileForUpload = false
    private var mAttachedFilePath: String? = null
    /**
     * A getter rather than a stored value, so appDispatchers and job, declared further down, are
     * only read on access, after construction has finished.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    private var mBundle: Bundle? = null
    private val mAssetRemoteService: IAssetsRemoteService by inject()
    private val mConversationMessageRepository: IConversationMessageRepository by inject()
    private val mUserRepository: IUserRepository by inject()
    private val appDispatchers: IAppDispatchers by inject()
    private val mMessageRemoteService: IMessageRemoteService by inject()
    /**
     * As a SupervisorJob, a failure in one launched coroutine does not cancel this job or the
     * other coroutines running under it.
     */
    private val job: Job = SupervisorJob()
    /**
     * Neither list is read or written by any method in this class; callers fill and consume them
     * directly.
     */
    var mListOfAssets = arrayListOf<AssetResponse>()
    var mListOfFile = arrayListOf<AssetData>()

    /**
     * Page-number paging; getCMessages below pages by an opaque cursor instead. Results and errors
     * are passed through unchanged, on whatever thread the repository calls back on.
     */
    fun getMessages(
        conversationId: String,
        page: Int,
        pageLength: Int,
        successCallback: ObjectCallback<List<ConversationMessage>>,
        errorCallback: ObjectCallback<Exception>
    ) {
        mConversationMessageRepository.getMessages(conversationId, page, pageLength,
            { successCallback.onCallback(it) }, { errorCallback.onCallback(it) })
    }

    fun getCMessages(
        conversationId: String,
        cursor: String,
        pageLength: Int,
        successCallback: ObjectCallback<List<ConversationMessage>>,
        errorCallback: ObjectCallback<Exception>
    ) {
        mConversationMessageRepository.getCMessages(conversationId,
            cursor,
            pageLength,
            {
                successCallback.onCallback(it)
            },
            {
                errorCallback.onCallback(it)
            })
    }

    fun getUnreadMessages(
        conversationId: String,
        startDate: String,
        endDate: String,
        successCallback: ObjectCallback<List<ConversationMessage>>,
        errorCallback: ObjectCallback<Exception>
    ) {
        mConversationMessageRepository.getUnreadMessages(conversationId,
            startDate,
            endDate,
            {
                successCallback.onCallback(it)
            },
            {
                errorCallback.onCallback(it)
            })
    }

    /**
     * term is passed through as given to the repository, and this method adds no filtering of its
     * own.
     */
    fun getUsers(
        page: Int,
        pageLength: Int,
        term: String,
        successCallback: ObjectCallback<List<User>>,
        errorCallback: ObjectCallback<Exception>
    ) {
        mUserRepository.getUsers(page, pageLength, term, { successCallback.onCallback(it) }, { errorCallback.onCallback(it) })
    }

    fun composeNewMessage(
        newConversationRequest: NewConversationRequest,
        successCallback: ObjectCallback<String>,
        errorCallback: ObjectCallback<Exception>
    ) {
        // Both callbacks run on the UI dispatcher. Because CancellationException is an Exception,
        // cancelling job during the call also reaches errorCallback.
        launch {
            try {
                // On success the callback receives the String returned by the remote service.
                val result = mMessageRemoteService.composeNewMessage(newConversationRequest)
                successCallback.onCallback(result)
            } catch (exception: Exception) {
                errorCallback.onCallback(exception)
            }
        }
    }

    fun sendMessage(
        conversationId: String,
        newMessageAttachmentRequest: NewConversationRequest,
        successCallback: ObjectCallback<MessageDetails>,
        errorCallback: ObjectCallback<Exception>
    ) {
        launch {
            try {
                val result = mMessageRemoteService.sendMessage(conversationId, newMessageAttachmentRequest)
                successCallback.onCallback(result)
            } catch (exception: Exception) {
                errorCallback.onCallback(exception)
            }
        }
    }

    /**
     * This overload uploads a file by path using accessToken. The return value of uploadFile is
     * discarded, so success carries no data.
     */
    fun postAssets(
        accessToken: String,
        path: String,
        successCallback: SimpleCallback,
        errorCallback: ObjectCallback<Exception>
    ) {
        launch {
            try {
                mAssetRemoteService.uploadFile(UploadFileRequest(accessToken, path))
                successCallback.onCallback()
            } catch (exception: Exception) {
                errorCallback.onCallback(exception)
            }
        }    }

    /**
     * Holds one path at a time, and a second call replaces the first.
     */
    fun setAttachedFilePath(path: String) {
        mAttachedFilePath = path
    }

    fun cleanAttachedFilePath() {
        mAttachedFilePath = null
    }

    /**
     * Returns null before any path is set and after cleanAttachedFilePath.
     */
    fun getAttachedFilePath(): String? {
        return mAttachedFilePath
    }

    /**
     * The Bundle reference is stored, not copied, and getArguments returns null until this is
     * called.
     */
    fun setArguments(bundle: Bundle) {
        mBundle = bundle
    }

    fun getArguments(): Bundle? {
        return mBundle
    }

    /**
     * This overload is selected by its MessageAssetRequest parameter. Unlike the path-based upload
     * above, it passes the service's MessageAssetResponse to the success callback.
     */
    fun postAssets(
        assetRequest: MessageAssetRequest,
        successCallback: ObjectCallback<MessageAssetResponse>,
        errorCallback: ObjectCallback<Exception>
    ) {
        launch {
            try {
                val result =
                    mAssetRemoteService.postMessageAssets(assetRequest)
                successCallback.onCallback(result)
            } catch (exception: Exception) {
                errorCallback.onCallback(exception)
            }
        }
    }

}
