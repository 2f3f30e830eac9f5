/*
 * Gson model for a page of unread messages; dataCountRaw has no SerializedName, so it binds by its
 * field name.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PagedUnreadMessagesRaw(val dataCountRaw: DataCountRaw,
                                  @SerializedName(value = "items")
                                  val items: List<UnreadMessageRaw>
)
