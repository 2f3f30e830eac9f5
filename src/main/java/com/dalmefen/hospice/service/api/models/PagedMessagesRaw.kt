/*
 * Gson model for a cursor-paged batch of conversation messages, with a count.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * nextCursor and isAtEnd are nullable, so they stay null when the payload leaves them out.
 */
data class PagedMessagesRaw(val dataCountRaw: DataCountRaw,
                            @SerializedName(value = "nextCursor")
                            val nextCursor: String?,
                            @SerializedName(value = "items")
                            val items: List<ConversationMessageRaw>,
                            @SerializedName(value = "isAtEnd")
                            val isAtEnd: Boolean?
)
