/*
 * Pairs a signed flag with an asset id under fixed JSON keys.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class SignatureRaw(
    @SerializedName("isSigned")
    val isSigned: Boolean,
    @SerializedName("assetId")
    val assetId: String
)
