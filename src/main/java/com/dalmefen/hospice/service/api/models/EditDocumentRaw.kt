/*
 * Gson-mapped document name with upload type and patient version ids; all nullable, none
 * defaulted.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Without defaults, callers must pass each argument explicitly, even when null.
 */
data class EditDocumentRaw(
    @SerializedName("uploadTypeId")
    val uploadTypeId: String?,
    @SerializedName("patientVersionId")
    val patientVersionId: String?,
    @SerializedName("documentName")
    val documentName: String?
)
