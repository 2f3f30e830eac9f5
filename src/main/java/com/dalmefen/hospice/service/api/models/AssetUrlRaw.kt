/*
 * Gson model for a single optional url, null when not supplied.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class AssetUrlRaw(
    @SerializedName("url") val url: String? = null
)
