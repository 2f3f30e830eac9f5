package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * A conversation entry of the unread-messages page; same keys as ConversationRaw.
 */
data class UnreadMessageRaw(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("unread")
    val unread: Int = 0,
    @SerializedName("createdOn")
    val createdOn: String? = null,
    @SerializedName("modifiedOn")
    val modifiedOn: String? = null,
    @SerializedName("users")
    val users: List<ConversationUserRaw> = listOf()
)
