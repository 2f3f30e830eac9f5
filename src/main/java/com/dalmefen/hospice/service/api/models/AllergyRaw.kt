/*
 * Holds one patient allergy entry, with each property bound by Gson's SerializedName to its JSON
 * key, kept as plain strings, booleans and integer codes.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Only type and severity lack defaults, so every constructor call must pass both as Int codes.
 * Other non-null strings default to empty, while the optional ids, display names and the startDate
 * and endDate strings default to null and are never parsed here.
 */
data class AllergyRaw(
    @SerializedName("id") val id: String = "",
    @SerializedName("patientId") val patientId: String = "",
    @SerializedName("allergy") val allergy: String = "",
    @SerializedName("reaction") val reaction: String = "",
    @SerializedName("type") val type: Int,
    @SerializedName("otherTypeDescription") val otherTypeDescription: String? = null,
    @SerializedName("severity") val severity: Int,
    @SerializedName("comments") val comments: String = "",
    @SerializedName("informationSource") val informationSource: String = "",
    @SerializedName("discontinuedById") val discontinuedById: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("lexDrugId") val lexDrugId: String? = null,
    @SerializedName("synonymId") val synonymId: String? = null,
    @SerializedName("customMedicationId") val customMedicationId: String? = null,
    @SerializedName("displayTypeName") val displayTypeName: String? = null,
    @SerializedName("displayAllergySeverity") val displayAllergySeverity: String? = null,
)
