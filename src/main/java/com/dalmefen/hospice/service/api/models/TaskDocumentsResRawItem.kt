/*
 * Gson model of one task document entry; each of its six JSON keys maps to a nullable string that
 * defaults to null, so an absent key leaves null.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class TaskDocumentsResRawItem(
    @SerializedName("lastUpdated")
    val lastUpdated: String? = null,
    @SerializedName("uploadType")
    val uploadType: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("mimeType")
    val mimeType: String? = null,
    @SerializedName("documentName")
    val documentName: String? = null,
    @SerializedName("url")
    val url: String? = null
)
