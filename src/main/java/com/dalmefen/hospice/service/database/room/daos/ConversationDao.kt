/*
 * Room access to HSSPConversations. Rows are written with a REPLACE insert or an update and read
 * by id or by unread flag. One query also loads each conversation's users through the
 * ConversationsWithUsers result type.
 */
package com.dalmefen.hospice.service.database.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dalmefen.hospice.service.database.room.entities.ConversationDB
import com.dalmefen.hospice.service.database.room.entities.ConversationsWithUsers

@Dao
interface ConversationDao {

    @Query("SELECT * FROM HSSPConversations")
    suspend fun getConversations(): List<ConversationDB>

    @Query("SELECT * FROM HSSPConversations WHERE conversationId = :id")
    suspend fun getConversationById(id: String): ConversationDB

    /**
     * Room stores a Boolean as an integer and writes true as 1, so this selects the rows saved
     * with isUnread true.
     */
    @Query("SELECT * FROM HSSPConversations WHERE isUnread = 1")
    suspend fun getUnreadConversations(): List<ConversationDB>

    @Query("SELECT * FROM HSSPConversations WHERE conversationId = :id")
    @Transaction
    fun getConversationsWithConversationUsers(id: String): List<ConversationsWithUsers>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveConversation(conversation: ConversationDB)

    @Query("DELETE FROM HSSPConversations WHERE conversationId = :id")
    suspend fun deleteConversation(id: String)

    @Query("DELETE FROM HSSPConversations")
    suspend fun clearAllConversations()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateConversation(conversationDB: ConversationDB)
}
