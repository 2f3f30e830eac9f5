/*
 * Query result that pairs a conversation with the users whose userId appears in cross-reference
 * rows carrying that conversation's identifier.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class ConversationsWithUsers(
    @Embedded
    val conversation: ConversationDB,
    @Relation(
        parentColumn = ConversationDB.IDENTIFIER,
        entityColumn = ConversationUserDB.USER_ID,
        associateBy = Junction(ConversationsAndUsersAssociativeTable::class)
    )
    val users: List<ConversationUserDB>
)
