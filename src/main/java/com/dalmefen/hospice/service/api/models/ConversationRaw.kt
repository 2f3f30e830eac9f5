/*
 * Gson model of one conversation read from JSON; each field's key comes from a constant in the
 * companion, so the annotations and other code share one spelling.
 */
package com.dalmefen.hospice.service.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConversationRaw(
    @SerializedName(ID)
    val id: String = "",

    @SerializedName(TEXT)
    val text: String? = null,

    @SerializedName(UNREAD)
    val unread: Int = 0,

    @SerializedName(CREATED_ON)
    val createdOn: String? = null,

    @SerializedName(MODIFIED_ON)
    val modifiedOn: String = "",

    @SerializedName(USERS)
    val users: List<ConversationUserRaw>,

    @SerializedName(PHOTO_URL)
    val photoUrl: String? = null,

    @SerializedName(TITLE)
    val title: String? = ""
) {
    /**
     * Changing a value here changes which JSON key Gson reads and writes for that field.
     */
    companion object Fields {
        const val ID = "id"
        const val TEXT = "text"
        const val UNREAD = "unread"
        const val CREATED_ON = "createdOn"
        const val MODIFIED_ON = "modifiedOn"
        const val USERS = "users"

        const val PHOTO_URL = "photoUrl"
        const val TITLE = "title"
    }
}
