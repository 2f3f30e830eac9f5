/*
 * Maps one posted comment from JSON.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * firstName and lastName read the JSON keys userFirstName and userLastName, and postedOn stays a
 * raw string.
 */
data class QACommentRaw(
    @SerializedName("id")
    val id: String,

    @SerializedName("userId")
    val userId: String,

    @SerializedName("userFirstName")
    val firstName: String,

    @SerializedName("userLastName")
    val lastName: String,

    @SerializedName("text")
    val text: String,

    @SerializedName("postedOn")
    val postedOn: String
)
