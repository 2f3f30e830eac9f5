/*
 * Room access to HSSPConversationMessages. Messages are read all at once, by messageId or by
 * conversation, and written singly or in batches. Insert methods add or overwrite rows, while
 * update methods change only rows already stored.
 */
package com.dalmefen.hospice.service.database.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dalmefen.hospice.service.database.room.entities.ConversationMessageDB

@Dao
interface ConversationMessageDao {
    @Query("SELECT * FROM HSSPConversationMessages")
    suspend fun getConversationMessages(): List<ConversationMessageDB>

    @Query("SELECT * FROM HSSPConversationMessages WHERE messageId = :messageId")
    suspend fun getConversationMessageById(messageId: String): ConversationMessageDB

    /**
     * The conversationID column is matched exactly, so this returns an empty list for a
     * conversation with no stored messages.
     */
    @Query("SELECT * FROM HSSPConversationMessages WHERE conversationID = :conversationId")
    suspend fun getConversationMessagesByConversationId(conversationId: String): List<ConversationMessageDB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveConversationMessage(conversationMessage: ConversationMessageDB)

    /**
     * The whole list goes through one generated insert, and REPLACE overwrites any message whose
     * key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAllConversationMessages(message: List<ConversationMessageDB>)

    @Query("DELETE FROM HSSPConversationMessages WHERE messageId = :id")
    suspend fun deleteConversationMessage(id: String)

    /**
     * Clears the messages of every conversation.
     */
    @Query("DELETE FROM HSSPConversationMessages")
    suspend fun clearAllConversationMessages()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateConversationMessage(conversationMessage: ConversationMessageDB)

    /**
     * Each message is matched by primary key; list entries with no stored row are skipped and are
     * not inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateConversationMessages(messages: List<ConversationMessageDB>)
}
