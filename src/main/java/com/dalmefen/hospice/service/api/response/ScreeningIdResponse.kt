package com.dalmefen.hospice.service.api.response

import com.google.gson.annotations.SerializedName

/**
 * Id of the screening a screening POST created.
 */
data class ScreeningIdResponse(
    @SerializedName("id")
    val id: String = ""
)
