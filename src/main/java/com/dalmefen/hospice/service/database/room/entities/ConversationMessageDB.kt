/*
 * Defines the Room table of conversation messages, whose fields also map to JSON keys through Gson
 * names. Each row belongs to one conversation row through a foreign key. The attached user and
 * asset are stored as columns of the message row itself, not as rows in separate tables.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * With CASCADE, deleting a conversation deletes its messages, and changing its identifier rewrites
 * conversationID here to match.
 */
@Entity(
    tableName = "HSSPConversationMessages",
    foreignKeys = [
        ForeignKey(
            entity = ConversationDB::class,
            parentColumns = [ConversationDB.IDENTIFIER],
            childColumns = [
                ConversationMessageDB.CONVERSATION_ID
            ],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
/**
 * Embedded userDB and asset add their fields as columns of this table. When every column of an
 * embedded object is null on read, Room returns null for that property.
 */
data class ConversationMessageDB(

    @PrimaryKey
    @ColumnInfo(name = "messageId")
    @SerializedName("id")
    var id: String,

    @SerializedName("text")
    var text: String?,

    @SerializedName("isRead")
    var isRead: Boolean,

    @SerializedName("isFromSelf")
    var isFromSelf: Boolean,

    @SerializedName("isImportant")
    var isImportant: Boolean,

    @Embedded
    @SerializedName("userDB")
    var userDB: ConversationUserDB?,

    @Embedded
    @SerializedName("asset")
    var asset: ConversationAssetDB?,

    @SerializedName("createdOn")
    var createdOn: String?,

    @SerializedName("modifiedOn")
    var modifiedOn: String?,

    val lat: Double = 0.0,
    val lng: Double = 0.0,

    var messageType: String?,

    var conversationID: String?
) {
    companion object {
        const val ID = "id"
        const val TEXT = "text"
        const val IS_READ = "isRead"
        const val IS_FROM_SELF = "isFromSelf"
        const val IS_IMPORTANT = "isImportant"
        const val USER = "userDB"
        const val ASSET = "asset"
        const val CREATED_ON = "createdOn"
        const val MODIFIED_ON = "modifiedOn"
        const val LAT = "latitude"
        const val LNG = "longitude"
        const val CONVERSATION_ID = "conversationID"
        const val MESSAGE_TYPE = "messageType"
    }
}
