/*
 * Gson model of a task document upload; each field maps its JSON key and defaults to null.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class TaskDocUploadRaw(
    @SerializedName("assetId")
    val assetId: String? = null,
    @SerializedName("uploadType")
    val uploadType: String? = null,
    @SerializedName("documentName")
    val documentName: String? = null
)
