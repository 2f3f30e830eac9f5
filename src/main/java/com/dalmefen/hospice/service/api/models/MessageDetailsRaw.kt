/*
 * Pairs a message id with a token that may be null.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class MessageDetailsRaw(
    @SerializedName("id")
    val id: String,

    @SerializedName("token")
    val token: String?,
)
