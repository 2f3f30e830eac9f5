/*
 * Declares suspending local storage for conversations: list them by an id, save, update, delete
 * one by id, or clear every stored conversation.
 */
package com.dalmefen.hospice.service.database.room.localServices

import com.dalmefen.hospice.domain.models.Conversation

interface IConversationLocalService {
    suspend fun getConversations(id: String): List<Conversation>
    suspend fun saveConversation(conversation: Conversation)
    suspend fun updateConversation(conversation: Conversation)
    suspend fun deleteConversation(id: String)
    suspend fun clearAllConversations()
}
