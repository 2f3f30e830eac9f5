/*
 * Room access to HSSPConversationUsers, read by userId and written with REPLACE inserts singly or
 * as a list.
 */
package com.dalmefen.hospice.service.database.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalmefen.hospice.service.database.room.entities.ConversationUserDB

@Dao
interface ConversationUserDao {

    /**
     * If several rows share the userId, only one is mapped, in no set order.
     */
    @Query("SELECT * FROM HSSPConversationUsers WHERE userId = :userId")
    suspend fun getConversationUser(userId: String): ConversationUserDB

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveConversationUser(conversation: ConversationUserDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveConversationUsers(conversation: List<ConversationUserDB>)

    @Query("DELETE FROM HSSPConversationUsers")
    suspend fun clearAllConversationUsers()
}
