/*
 * Stores conversations with their participants across two DAOs and reads them back as domain
 * objects. Each write first splits a Conversation through toDB into one conversation row and a
 * list of user rows, then writes the conversation before its users. Reads come back from a single
 * conversation DAO call that returns conversations with their users. Deletes and clears go only
 * through the conversation DAO.
 */
package com.dalmefen.hospice.service.database.room.localServiceProviders

import com.dalmefen.hospice.domain.models.Conversation
import com.dalmefen.hospice.service.database.room.daos.ConversationDao
import com.dalmefen.hospice.service.database.room.daos.ConversationUserDao
import com.dalmefen.hospice.service.database.room.localServices.IConversationLocalService
import com.dalmefen.hospice.service.mappers.toDB
import com.dalmefen.hospice.service.mappers.toDomain

class ConversationLocalServiceProvider(private val conversationDao: ConversationDao,
private val conversationUserDao: ConversationUserDao): IConversationLocalService{

    override suspend fun saveConversation(conversation: Conversation) {
        val conversationsWithUsers = conversation.toDB()
        conversationDao.saveConversation(conversationsWithUsers.conversation)
        conversationUserDao.saveConversationUsers(conversationsWithUsers.users)
    }

    /**
     * A null list from the DAO becomes an empty list, and null entries are dropped, so callers get
     * no nulls.
     */
    override suspend fun getConversations(id: String): List<Conversation> =
        conversationDao.getConversationsWithConversationUsers(id)?.mapNotNull {
            it?.toDomain()
        } ?: emptyList()

    override suspend fun updateConversation(conversation: Conversation) {
        val conversationsWithUsers = conversation.toDB()
        conversationDao.updateConversation(conversationsWithUsers.conversation)
        // Users are saved here with one DAO call each, not in the single batch call that
        // saveConversation uses.
        for (user in conversationsWithUsers.users) {
            conversationUserDao.saveConversationUser(user)
        }
    }

    /**
     * Only the conversation DAO is called, so user rows are not deleted by this class.
     */
    override suspend fun deleteConversation(id: String) {
        conversationDao.deleteConversation(id)
    }

    override suspend fun clearAllConversations() {
        conversationDao.clearAllConversations()
    }
}
