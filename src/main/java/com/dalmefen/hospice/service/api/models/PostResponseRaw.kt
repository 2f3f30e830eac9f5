package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Id of the record a POST created (asset, conversation, medication).
 */
data class PostResponseRaw(
    @SerializedName("id")
    val id: String = ""
)
