/*
 * Links conversations to user ids; the composite key allows each conversation and user pair only
 * once.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "ConversationsAndUsersCrossRef",
    primaryKeys = [ConversationDB.IDENTIFIER, "userId"]
)
data class ConversationsAndUsersAssociativeTable(
    @ColumnInfo(name = ConversationDB.IDENTIFIER)
    val id: String,
    val userId: String
)
