/*
 * Gson model of one conversation participant, with JSON keys held as companion constants; each
 * field defaults to an empty string but is nullable.
 */
package com.dalmefen.hospice.service.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConversationUserRaw(
    @SerializedName(USER_ID)
    val userId: String? = "",

    @SerializedName(FIRST_NAME)
    val firstName: String? = "",

    @SerializedName(LAST_NAME)
    val lastName: String? = ""
) {
    companion object {
        const val USER_ID = "userId"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
    }
}
