package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * The user's title as an enum value; UserTitleEnumDeserializer reads it from the "response" object.
 */
data class UserTitleEnumRaw(
    @SerializedName("titleEnum")
    val titleEnum: Int = 0
)
