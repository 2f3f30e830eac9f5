package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Body of the diagnosis update: the patient's diagnoses tied to one order.
 */
data class UpdateDiagnosisRaw(
    @SerializedName("models")
    val models: List<DiagnosisRaw>,
    @SerializedName("orderId")
    val orderId: String
)
