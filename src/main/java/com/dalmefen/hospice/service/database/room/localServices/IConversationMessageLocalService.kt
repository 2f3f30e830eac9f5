/*
 * Declares suspending local storage for conversation messages: save, update or delete single
 * messages, list those of one conversation, or clear them all.
 */
package com.dalmefen.hospice.service.database.room.localServices

import com.dalmefen.hospice.domain.models.ConversationMessage

interface IConversationMessageLocalService {
    suspend fun saveConversationMessage(conversationMessage: ConversationMessage)
    suspend fun getConversationMessagesByConversationId(conversationId: String): List<ConversationMessage>
    /**
     * The return type is non-null, unlike the nullable lookups in the task, visit and profile
     * services, so the implementation decides what happens for an unknown id.
     */
    suspend fun getConversationMessage(id: String): ConversationMessage
    suspend fun updateConversationMessage(conversationMessage: ConversationMessage)
    suspend fun deleteConversationMessage(id: String)
    suspend fun clearAllConversationMessages()
}
