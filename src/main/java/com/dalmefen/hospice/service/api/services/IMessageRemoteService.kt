/*
 * Declares suspend calls for messaging: paged listing of conversations, unread messages and users,
 * and messages of a conversation by page or by cursor. It also covers sending into an existing
 * conversation or starting a new one, listing a conversation's assets, and registering the device.
 * Paged calls take page and pageLength together, while getCMessages takes a String cursor in place
 * of a page number.
 */
package com.dalmefen.hospice.service.api.services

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

interface IMessageRemoteService {
    suspend fun getUserTitleEnum(id: String): UserTitleEnum
    suspend fun getUnreadMessages(page: Int, pageLength: Int): UnreadMessages
    suspend fun getConversations(page: Int, pageLength: Int): Conversations
    suspend fun getMessages(conversationId: String, page: Int, pageLength: Int): Messages
    /**
     * Declares OfflineException for Java callers. composeNewMessage does too, while none of the
     * reads do.
     */
    @Throws(OfflineException::class)
    suspend fun sendMessage(
        conversationId: String,
        request: NewConversationRequest
    ): MessageDetails
    suspend fun getConversationAssets(conversationId: String): List<Asset>
    suspend fun getUsers(page: Int, term: String, pageLength: Int): Users
    /**
     * Takes the same NewConversationRequest as sendMessage but returns only a String instead of
     * MessageDetails.
     */
    @Throws(OfflineException::class)
    suspend fun composeNewMessage(newConversationRequest: NewConversationRequest):
            String
    /**
     * Overloads the paged getUnreadMessages by parameter types. This one narrows to one
     * conversation between two date strings and returns a plain list rather than UnreadMessages.
     */
    suspend fun getUnreadMessages(
        conversationId: String,
        startDate: String,
        endDate: String
    ): List<ConversationMessage>
    /**
     * Returns SimpleCallback as a result value rather than taking a callback parameter.
     */
    suspend fun registerDevice(registerDeviceRequest: RegisterDeviceRequest): SimpleCallback
    suspend fun getCMessages(conversationId: String, cursor:String, pageLength: Int):Messages
}
