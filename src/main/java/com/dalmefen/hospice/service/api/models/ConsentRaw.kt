/*
 * Holds one consent record as Gson reads it from JSON, with each property bound to the key named
 * in its SerializedName annotation.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Properties typed with ? may come back null, while source and status stay plain integers with no
 * mapping to meanings here, and dateSigned stays an unparsed string.
 */
data class ConsentRaw(
    @SerializedName("patientConsentId")
    val patientConsentId: String?,
    @SerializedName("consentId")
    val consentId: String,
    @SerializedName("source")
    val source: Int,
    @SerializedName("documentType")
    val documentType: String,
    @SerializedName("agencyConsentAssetId")
    val agencyConsentAssetId: String?,
    @SerializedName("patientConsentAssetId")
    val patientConsentAssetId: String?,
    @SerializedName("disciplineTaskId")
    val disciplineTaskId: String?,
    @SerializedName("schemaId")
    val schemaId: String?,
    @SerializedName("isFuturePatientOnly")
    val isFuturePatientOnly: Boolean?,
    @SerializedName("dateSigned")
    val dateSigned: String?,
    @SerializedName("status")
    val status: Int,
)
