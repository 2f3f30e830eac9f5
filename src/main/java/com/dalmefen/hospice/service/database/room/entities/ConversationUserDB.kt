/*
 * Stores a per-conversation copy of a user's name and photo, tied to a conversation row by
 * userConversationId.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import com.google.gson.annotations.SerializedName

/**
 * The foreign key cascades, so deleting a conversation drops its user rows, and a change to its
 * identifier is copied into userConversationId.
 */
@Entity(
    tableName = "HSSPConversationUsers",
    primaryKeys = [ConversationUserDB.USER_ID, ConversationUserDB.CONVERSATION_ID],
    foreignKeys = [
        ForeignKey(
            entity = ConversationDB::class,
            parentColumns = [ConversationDB.IDENTIFIER],
            childColumns = [ConversationUserDB.CONVERSATION_ID],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
/**
 * userId and userConversationId together are the primary key, so a user has one row in each of
 * their conversations.
 */
data class ConversationUserDB(

    @SerializedName("userId")
    var userId: String = "",

    @SerializedName("firstName")
    var firstName: String? = "",

    @SerializedName("lastName")
    var lastName: String? = "",

    var photoUrl: String,

    var userConversationId: String
) {
    /**
     * These column names feed the primaryKeys and foreign key above, and USER_ID is the match
     * column for the users relation in ConversationsWithUsers.
     */
    companion object {
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val CONVERSATION_ID = "userConversationId"
        const val PHOTO_URL = "photoUrl"
        const val USER_ID = "userId"
    }
}
