package com.dalmefen.hospice.service.database.room.entities

import androidx.room.Entity

/**
 * Each conversation and user pair is stored once. No foreign keys here, so nothing cascades.
 */
@Entity(
    tableName = "ConversationsAndUsersCrossRef",
    primaryKeys = ["id", "userId"]
)
data class ConversationsAndUsersAssociativeTable(
    val id: String,
    val userId: String
)
