package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.models.Asset
import com.dalmefen.hospice.domain.models.ConversationMessage
import com.dalmefen.hospice.domain.models.Conversations
import com.dalmefen.hospice.domain.models.MessageDetails
import com.dalmefen.hospice.domain.models.Messages
import com.dalmefen.hospice.domain.models.UnreadMessages
import com.dalmefen.hospice.domain.models.UserTitleEnum
import com.dalmefen.hospice.domain.models.Users
import com.dalmefen.hospice.domain.requests.NewConversationRequest
import com.dalmefen.hospice.domain.requests.RegisterDeviceRequest
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.service.mappers.toRaw

import org.koin.core.component.inject

import retrofit2.HttpException

class MessageRemoteServiceProvider : BaseRemoteService(), IMessageRemoteService {

    /**
     * Koin resolves this lazily on first access, so a HospiceWebServices definition must be
     * registered before any method here runs. Using the inject extension means this class is a
     * Koin component through one of its supertypes.
     */
    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun getConversations(page: Int, pageLength: Int): Conversations =
        executeRequest {
            try {
                // Page-based query with Int values, so page 1 and pageLength 20 are sent as page=1
                // and pageLength=20.
                val query = HashMap<String, Int>()
                query["page"] = page
                query["pageLength"] = pageLength
                hospiceWebServices.provideMessageWebServices().getConversations(query).toDomain()
            } catch (e: HttpException) {
                // Because the result is thrown, handleErrorBody must return a Throwable. The label
                // only tells which call failed.
                throw handleErrorBody(e, "GET Conversations call failed")
            }
        }

    /**
     * Cursor-based paging, unlike getMessages, which picks the page by number for the same
     * conversation.
     */
    override suspend fun getCMessages(
        conversationId: String,
        cursor: String,
        pageLength: Int
    ): Messages =
        executeRequest {
            try {
                val query = HashMap<String, String>()
                query["cursor"] = cursor
                // The map holds strings so it can also carry the cursor, which means pageLength is
                // converted, for example 25 becomes "25".
                query["pageLength"] = pageLength.toString()

                hospiceWebServices.provideMessageWebServices().getCMessages(
                    conversationId,
                    query
                ).toDomain()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "GET Message call failed")
            }
        }

    override suspend fun getMessages(
        conversationId: String,
        page: Int,
        pageLength: Int
    ): Messages =
        executeRequest {
            try {
                val query = HashMap<String, Int>()
                query["page"] = page
                query["pageLength"] = pageLength

                hospiceWebServices.provideMessageWebServices()
                    .getMessages(conversationId, query).toDomain()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "GET Message call failed")
            }
        }

    override suspend fun getUnreadMessages(
        conversationId: String,
        startDate: String,
        endDate: String
    ): List<ConversationMessage> =
        executeRequest {
            try {
                // The two dates go out unchanged under startDateTime and endDateTime, and no
                // parsing or checking happens here.
                val query = HashMap<String, String>()
                query["startDateTime"] = startDate
                query["endDateTime"] = endDate
                // The reply is a list, so each raw item is mapped to a ConversationMessage one by
                // one.
                hospiceWebServices.provideMessageWebServices()
                    .getUnreadMessages(conversationId, query).map { it.toDomain() }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "GET Unread Message call failed")
            }
        }

    override suspend fun getUnreadMessages(
        page: Int,
        pageLength: Int
    ): UnreadMessages =
        executeRequest {
            try {
                // This overload covers all conversations and passes page and pageLength as
                // separate arguments instead of a query map.
                hospiceWebServices.provideMessageWebServices().getUnreadMessages(page, pageLength)
                    .toDomain()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "GET Unread Message call failed")
            }
        }

    override suspend fun getUsers(page: Int, term: String, pageLength: Int): Users =
        executeRequest {
            try {
                // Numbers become strings so they can share one map with term, so page 2,
                // pageLength 10 and term "ann" give page=2, pageLength=10, term=ann.
                val query = HashMap<String, String>()
                query["page"] = page.toString()
                query["pageLength"] = pageLength.toString()
                query["term"] = term
                hospiceWebServices.provideMessageWebServices().getUsers(query).toDomain()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "GET user call failed")
            }
        }

    /**
     * The annotation declares OfflineException for Java callers, and the body here does not throw
     * it itself.
     */
    @Throws(OfflineException::class)
    override suspend fun composeNewMessage(newConversationRequest: NewConversationRequest): String =
        executeRequest {
            try {
                // The request is converted with toRaw, and only the id of the created conversation
                // is returned, not a mapped model.
                hospiceWebServices.provideMessageWebServices()
                    .postConversations(newConversationRequest.toRaw()).id
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Post new message call failed")
            }
        }

    @Throws(OfflineException::class)
    override suspend fun sendMessage(
        conversationId: String,
        newMessageAttachmentRequest: NewConversationRequest
    ): MessageDetails =
        executeRequest {
            try {
                // The request object is passed as received, without the toRaw step that
                // composeNewMessage uses, and the reply is mapped to MessageDetails.
                hospiceWebServices
                    .provideMessageWebServices()
                    .putMessage(conversationId, newMessageAttachmentRequest)
                    .toDomain()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "send message call failed")
            }
        }

    override suspend fun getConversationAssets(conversationId: String): List<Asset> =
        executeRequest {
            try {
                hospiceWebServices
                    .provideMessageWebServices()
                    .getConversationAssets(conversationId, "", "", "")
                    .map { it.toDomain() }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "GET assets call failed")
            }
        }

    override suspend fun registerDevice(registerDeviceRequest: RegisterDeviceRequest): SimpleCallback =
        executeRequest {
            try {
                // The request is converted with toRaw, and the reply is returned as the
                // SimpleCallback itself with no domain mapping.
                hospiceWebServices
                    .provideMessageWebServices()
                    .registerDevice(registerDeviceRequest.toRaw())
            } catch (e: HttpException) {
                throw handleErrorBody(e, "POST register device call failed")
            }
        }

    override suspend fun getUserTitleEnum(id: String): UserTitleEnum =
        executeRequest {
            try {
                // Fetches the title for the given id and maps the raw reply to UserTitleEnum.
                hospiceWebServices
                    .provideMessageWebServices()
                    .getUserTitle(id)
                    .toDomain()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "GET User title call failed")
            }
        }

}
