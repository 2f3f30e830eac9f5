/*
 * Saves, reads, updates and deletes conversation messages through one DAO, converting each message
 * between domain and database form with the shared mappers. Reads never hand back null: a missing
 * single message becomes a placeholder, and a missing list becomes empty. Save and update are
 * separate DAO calls, and both convert the message with toDB before passing it on.
 */
package com.dalmefen.hospice.service.database.room.localServiceProviders

import com.dalmefen.hospice.domain.models.ConversationMessage
import com.dalmefen.hospice.service.database.room.daos.ConversationMessageDao
import com.dalmefen.hospice.service.database.room.localServices.IConversationMessageLocalService
import com.dalmefen.hospice.service.mappers.toDB
import com.dalmefen.hospice.service.mappers.toDomain

class ConversationMessageLocalServiceProvider(
    private val conversationMessageDao: ConversationMessageDao
) : IConversationMessageLocalService {

    override suspend fun saveConversationMessage(conversationMessage: ConversationMessage) {
        conversationMessageDao.saveConversationMessage(conversationMessage.toDB())
    }

    // Falls back to an empty placeholder message when none is stored
    override suspend fun getConversationMessage(id: String): ConversationMessage =
        conversationMessageDao.getConversationMessageById(id)?.toDomain() ?: ConversationMessage("", "", true)

    /**
     * Every entry is converted with map rather than mapNotNull; only a null list from the DAO is
     * replaced by an empty one, so an empty list can mean either no messages or no result.
     */
    override suspend fun getConversationMessagesByConversationId(conversationId: String): List<ConversationMessage> =
        conversationMessageDao.getConversationMessagesByConversationId(conversationId)?.map {
            it.toDomain()
        } ?: emptyList()

    override suspend fun updateConversationMessage(conversationMessage: ConversationMessage) {
        // The message is converted with toDB the same way as on save and passed to the DAO's
        // update call instead of its save call.
        conversationMessageDao.updateConversationMessage(conversationMessage.toDB())
    }

    /**
     * Only the id is passed, so the caller does not need the full message to remove it.
     */
    override suspend fun deleteConversationMessage(id: String) {
        conversationMessageDao.deleteConversationMessage(id)
    }

    /**
     * Unlike deleteConversationMessage, this takes no id or conversation id and is passed straight
     * to the DAO.
     */
    override suspend fun clearAllConversationMessages() {
        conversationMessageDao.clearAllConversationMessages()
    }


}
