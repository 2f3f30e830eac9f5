/*
 * Gson model of a task signature; signature defaults to true, while date, time and asset id are
 * strings with no default.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class TaskSignatureRaw(
    @SerializedName("signature")
    var signature: Boolean = true,
    @SerializedName("signatureDate")
    var signatureDate: String,
    @SerializedName("signatureTime")
    var signatureTime: String,
    @SerializedName("assetId")
    var assetId: String
)
