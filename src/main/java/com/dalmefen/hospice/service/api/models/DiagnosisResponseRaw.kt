/*
 * Wraps a single DiagnosisRaw found under the JSON key "model".
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class DiagnosisResponseRaw(
    @SerializedName("model")
    val model: DiagnosisRaw
)
