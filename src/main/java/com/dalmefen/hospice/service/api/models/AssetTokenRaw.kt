/*
 * Gson model reading an asset id, from key assetId, with its token.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class AssetTokenRaw(
    @SerializedName("assetId") val id: String,
    @SerializedName("token") val token: String
)
