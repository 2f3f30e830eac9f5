/*
 * Describes one document as received in JSON; no property has a default.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class DocumentRaw(
    @SerializedName("id") val id: String?,
    @SerializedName("mimeType") val mimeType: String?,
    @SerializedName("documentName") val documentName: String?,
    @SerializedName("uploadType") val uploadType: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("modifiedOn") val modifiedDate: String?,
    @SerializedName("uploadTypeId") val uploadTypeId: String?
)
