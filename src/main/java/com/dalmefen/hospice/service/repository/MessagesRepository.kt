package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.MessagesGateway
import com.dalmefen.hospice.domain.models.Asset
import com.dalmefen.hospice.domain.models.Conversation
import com.dalmefen.hospice.domain.models.ConversationMessage
import com.dalmefen.hospice.domain.models.Conversations
import com.dalmefen.hospice.domain.models.DateRange
import com.dalmefen.hospice.domain.models.MessageDetails
import com.dalmefen.hospice.domain.models.Messages
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.UnreadMessages
import com.dalmefen.hospice.domain.requests.NewConversationRequest
import com.dalmefen.hospice.domain.requests.RegisterDeviceRequest
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.api.services.IMessageRemoteService
import com.dalmefen.hospice.service.database.room.localServices.IConversationLocalService
import com.dalmefen.hospice.service.database.room.localServices.IConversationMessageLocalService
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.service.mappers.toRaw

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.HttpException

class MessagesRepository(private val remote: IMessageRemoteService) : BaseRemoteService(), MessagesGateway, KoinComponent {

    /**
     * Both local services and the web services holder are resolved lazily through Koin on first
     * access, so the Koin modules must define them before any gateway method runs.
     */
    private val conversationLocalService: IConversationLocalService by inject()
    private val conversationMessagesLocalService: IConversationMessageLocalService by inject()

    private val hospiceWebServices: HospiceWebServices by inject()

    /**
     * Page-number paging: page and pageLength from PageParams go into the query map under those
     * exact keys.
     */
    override suspend fun fetchConversations(pageParams: PageParams): Conversations = executeRequest {
        try {
            val request = mapOf(
                "page" to pageParams.page,
                "pageLength" to pageParams.pageLength
            )
            hospiceWebServices.provideMessageWebServices().getConversations(request).toDomain()
        } catch (exception: HttpException) {
            // Only HttpException is translated here; any other exception type thrown inside the
            // block is not caught by this method.
            throw exception.handleErrorBody("GET Conversations call failed")
        }
    }

    /**
     * Cursor-based variant of the message fetch, calling getCMessages. pageLength is converted to
     * a string for the query map, so 20 is sent as "20", while lastCursor is passed unchanged.
     */
    override suspend fun fetchByConversationIdV2(
        conversationId: String,
        lastCursor: String,
        pageLength: Int
    ): Messages = executeRequest {
        try {
            val request = mapOf(
                "cursor" to lastCursor,
                "pageLength" to pageLength.toString()
            )
            hospiceWebServices.provideMessageWebServices().getCMessages(conversationId, request).toDomain()
        } catch (exception: HttpException) {
            throw exception.handleErrorBody("GET Message call failed")
        }
    }

    /**
     * Page-number variant of the message fetch, calling getMessages with the same page and
     * pageLength keys used for conversations.
     */
    override suspend fun fetchByConversationId(conversationId: String, pageParams: PageParams): Messages =
        executeRequest {
            try {
                val request = mapOf(
                    "page" to pageParams.page,
                    "pageLength" to pageParams.pageLength
                )
                hospiceWebServices.provideMessageWebServices().getMessages(conversationId, request).toDomain()
            } catch (exception: HttpException) {
                throw exception.handleErrorBody("GET Message call failed")
            }
        }

    /**
     * Calls the getUnreadMessages overload that takes a conversation id and a map with
     * startDateTime and endDateTime keys, then converts each returned item to a
     * ConversationMessage.
     */
    override suspend fun fetchConversationsByDateRange(
        conversationId: String,
        dateRange: DateRange
    ): List<ConversationMessage> =
        executeRequest {
            try {
                val request = mapOf(
                    "startDateTime" to dateRange.startDate,
                    "endDateTime" to dateRange.endDate
                )
                hospiceWebServices.provideMessageWebServices().getUnreadMessages(conversationId, request)
                    .map { it.toDomain() }
            } catch (exception: HttpException) {
                throw exception.handleErrorBody("GET Unread Message call failed")
            }
        }

    /**
     * Uses the other getUnreadMessages overload, which takes page and pageLength as separate
     * arguments rather than a map.
     */
    override suspend fun fetchUnreadMessages(pageParams: PageParams): UnreadMessages = executeRequest {
        try {
            hospiceWebServices.provideMessageWebServices().getUnreadMessages(
                pageParams.page,
                pageParams.pageLength
            ).toDomain()
        } catch (exception: HttpException) {
            throw exception.handleErrorBody("GET Unread Message call failed")
        }
    }

    /**
     * The request is converted with toRaw before posting, and only the id of the created
     * conversation is returned from the response.
     */
    override suspend fun composeNewMessage(newConversationRequest: NewConversationRequest): String = executeRequest {
        try {
            hospiceWebServices.provideMessageWebServices()
                .postConversations(newConversationRequest.toRaw())
                .id
        } catch (exception: HttpException) {
            throw exception.handleErrorBody("Post new message call failed")
        }
    }

    /**
     * Unlike composeNewMessage, the request object is sent to putMessage as is, without toRaw, and
     * the response is mapped to MessageDetails.
     */
    override suspend fun sendMessage(conversationId: String, newMessagRequest: NewConversationRequest): MessageDetails =
        executeRequest {
            try {
                hospiceWebServices.provideMessageWebServices()
                    .putMessage(conversationId, newMessagRequest)
                    .toDomain()
            } catch (exception: HttpException) {
                throw exception.handleErrorBody("send message call failed")
            }
        }

    /**
     * getConversationAssets receives fixed empty strings for its three trailing arguments, and
     * each returned element is mapped to an Asset.
     */
    override suspend fun fetchAssetsByConversationId(conversationId: String): List<Asset> = executeRequest {
        try {
            hospiceWebServices.provideMessageWebServices()
                .getConversationAssets(conversationId, "", "", "")
                .map { it.toDomain() }
        } catch (exception: HttpException) {
            throw exception.handleErrorBody("GET assets call failed")
        }
    }

    /**
     * The SimpleCallback from the service is returned directly, with no domain mapping step.
     */
    override suspend fun registerDevice(registerDeviceRequest: RegisterDeviceRequest): SimpleCallback = executeRequest {
        try {
            hospiceWebServices.provideMessageWebServices()
                .registerDevice(registerDeviceRequest.toRaw())
        } catch (exception: HttpException) {
            throw exception.handleErrorBody("POST register device call failed")
        }
    }

    /**
     * The local methods below are not wrapped in executeRequest and catch nothing, so errors from
     * the local services reach the caller unchanged.
     */
    override suspend fun saveConversation(conversation: Conversation) {
        conversationLocalService.saveConversation(conversation)
    }

    override suspend fun getConversations(conversationId: String): List<Conversation> =
        conversationLocalService.getConversations(conversationId)

    override suspend fun saveConversationMessage(conversationMessage: ConversationMessage) {
        conversationMessagesLocalService.saveConversationMessage(conversationMessage)
    }

    /**
     * The argument is passed to the local service as the conversation id for the lookup, so the
     * result is the stored messages of that conversation.
     */
    override suspend fun getConversationMessages(conversationMessageId: String): List<ConversationMessage> =
        conversationMessagesLocalService.getConversationMessagesByConversationId(conversationMessageId)
}
