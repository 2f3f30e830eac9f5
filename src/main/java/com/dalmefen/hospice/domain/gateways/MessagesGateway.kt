/*
 * Drives chat: starting conversations, sending messages, paging conversations, messages and unread
 * messages, listing a conversation's media assets and registering a device. Messages page two
 * ways, by PageParams or by a cursor with a page length. A third group reads and saves
 * Conversation and ConversationMessage records keyed by ids.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.ConversationList
import com.dalmefen.hospice.domain.ConversationMsgList
import com.dalmefen.hospice.domain.MultimediaAssetList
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
import com.dalmefen.hospice.model.exceptions.OfflineException

/**
 * The gateway and the repository layer together work to allow
 * messages to flow in the chat.
 *
 * Belongs To:
 *        Messages/chat domain to determine the target messages client data.
 *
 */
interface MessagesGateway
{
	// @Throws only shapes the Java-facing signature; Kotlin callers catch OfflineException by
	// choice, not by compiler demand.
	@Throws(OfflineException::class)
	suspend fun composeNewMessage(newConversationRequest: NewConversationRequest): String
	@Throws(OfflineException::class)
	suspend fun fetchAssetsByConversationId(conversationId: String) : MultimediaAssetList
	@Throws(OfflineException::class)
	suspend fun fetchByConversationId(conversationId: String, pageParams: PageParams) : Messages
	// Cursor variant of fetchByConversationId: takes lastCursor and pageLength instead of
	// PageParams.
	@Throws(OfflineException::class)
	suspend fun fetchByConversationIdV2(conversationId: String, lastCursor: String, pageLength: Int) : Messages
	suspend fun fetchConversations(pageParams: PageParams) : Conversations
	suspend fun fetchConversationsByDateRange(conversationId: String, dateRange: DateRange) : ConversationMsgList
	@Throws(OfflineException::class)
	suspend fun fetchUnreadMessages(pageParams: PageParams) : UnreadMessages
	suspend fun getConversationMessages(conversationMessageId: String) : ConversationMsgList
	suspend fun getConversations(conversationId: String) : ConversationList
	@Throws(OfflineException::class)
	suspend fun registerDevice(registerDeviceRequest: RegisterDeviceRequest) : SimpleCallback
	// Saving takes a whole Conversation, whereas getConversations reads a list by conversationId.
	suspend fun saveConversation(conversation: Conversation)
	suspend fun saveConversationMessage(conversationMessage: ConversationMessage)
	// Reuses NewConversationRequest for messages in an existing conversation and returns
	// MessageDetails instead of the String that composeNewMessage gives.
	@Throws(OfflineException::class)
	suspend fun sendMessage(conversationId: String, newMessageAttachmentRequest: NewConversationRequest): MessageDetails
}
