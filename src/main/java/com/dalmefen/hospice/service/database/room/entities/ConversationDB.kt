/*
 * Room stores each conversation as one row of HSSPConversations keyed by id, and Gson maps the
 * same class to and from JSON through the companion keys.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "HSSPConversations")
data class ConversationDB(@PrimaryKey
                          @ColumnInfo(name = IDENTIFIER)
                          @SerializedName(ID)
                          var id: String,
                          @SerializedName(TEXT)
                          var text: String?,
                          @ColumnInfo(name = "isUnread")
                          @SerializedName(UNREAD)
                          var unread: Int,
                          @SerializedName(CREATED_ON)
                          var createdOn: String?,
                          @SerializedName(MODIFIED_ON)
                          var modifiedOn: String,
                          @SerializedName(PHOTO_URL)
                          var photoUrl: String?,
                          var title: String?) {

    companion object {
        const val ID = "id"
        const val IDENTIFIER = "conversationId"
        const val TEXT = "text"
        const val UNREAD = "unread"
        const val CREATED_ON = "createdOn"
        const val MODIFIED_ON = "modifiedOn"
        const val PHOTO_URL = "photoUrl"
        const val TITLE = "title"
        const val USERS = "users"
    }
}
