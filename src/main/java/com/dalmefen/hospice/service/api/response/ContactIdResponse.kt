package com.dalmefen.hospice.service.api.response

import com.google.gson.annotations.SerializedName

/**
 * Id of the contact the authorized-contact POST created.
 */
data class ContactIdResponse(
    @SerializedName("id")
    val id: String = ""
)
