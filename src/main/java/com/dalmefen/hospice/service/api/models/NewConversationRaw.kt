/*
 * Holds a conversation payload for Gson: an importance flag, message text, and two id lists that
 * may be null.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class NewConversationRaw(
    @SerializedName("isImportant")
    val isImportant: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("userIds")
    val userIds: List<String>?,
    @SerializedName("assetIds")
    val assetIds: List<String>?
)
