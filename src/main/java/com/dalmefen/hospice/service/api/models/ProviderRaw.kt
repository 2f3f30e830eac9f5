/*
 * Maps a provider record from JSON through Gson.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * isDefault is a var, so callers may change it after parsing.
 */
data class ProviderRaw(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("lineOfService")
    val lineOfService: Int,
    @SerializedName("isDefault")
    var isDefault: Boolean
)
