/*
 * Request body that ties an asset id and upload type to a patient version id and a document name.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class DocSentRequestRaw(
    @SerializedName("assetId")
    val assetId: String? = null,
    @SerializedName("uploadType")
    val uploadType: String? = null,
    @SerializedName("patientVersionId")
    val patientVersionId: Any? = null,
    @SerializedName("documentName")
    val documentName: String? = null
)
