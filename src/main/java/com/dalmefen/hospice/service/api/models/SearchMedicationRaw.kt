/*
 * Bundles a medication search term, patient id, provider ids and result cap.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * SerializedName keys keep the JSON names fixed if properties are renamed.
 */
data class SearchMedicationRaw(
    @SerializedName("term")
    val term: String,
    @SerializedName("patientId")
    val patientId: String,
    @SerializedName("providerIds")
    val providerIds: List<String>,
    @SerializedName("limit")
    val limit: Int
)
