/*
 * Holds one chat message as Gson reads or writes it. Every JSON key comes from a companion
 * constant, so other code can refer to the same field names.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, which on the JVM gives the class a no-argument constructor. A
 * message may carry a single asset, a list of assets, both or neither. Timestamps stay as raw
 * strings.
 */
data class ConversationMessageRaw(
    @SerializedName(ID) val id: String = "",
    @SerializedName(TEXT) val text: String? = null,
    @SerializedName(IS_READ) val isRead: Boolean = false,
    @SerializedName(IS_FROM_SELF) val isFromSelf: Boolean = false,
    @SerializedName(IS_IMPORTANT) val isImportant: Boolean = false,
    @SerializedName(USER) val user: ConversationUserRaw? = null,
    @SerializedName(ASSET) val asset: AssetRaw? = null,
    @SerializedName(ASSETS) val assets: List<AssetRaw>? = null,
    @SerializedName(CREATED_ON) val createdOn: String? = null,
    @SerializedName(MODIFIED_ON) val modifiedOn: String? = null,
    @SerializedName(MESSAGE_TYPE) val messageType: String? = null,
    @SerializedName(CONVERSATION_ID) val conversationId: String? = null
) {
    /**
     * Changing a constant renames the JSON key for both parsing and output.
     */
    companion object {
        const val ID = "id"
        const val TEXT = "text"
        const val IS_READ = "isRead"
        const val IS_FROM_SELF = "isFromSelf"
        const val IS_IMPORTANT = "isImportant"
        const val USER = "user"
        const val ASSET = "asset"
        const val ASSETS = "assets"
        const val CREATED_ON = "createdOn"
        const val MODIFIED_ON = "modifiedOn"
        const val MESSAGE_TYPE = "messageType"
        const val CONVERSATION_ID = "conversationId"
    }
}
