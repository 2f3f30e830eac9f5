/*
 * Request body pairing an associated task identifier with diagnoses to add.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class AddDiagnosisRaw(
    @SerializedName("associatedTaskId")
    val associatedTaskId: String,
    @SerializedName("diagnoses")
    val diagnoses: List<DiagnosisRaw>
)
