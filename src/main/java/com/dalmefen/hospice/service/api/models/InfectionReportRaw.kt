/*
 * Carries one infection report read from JSON, with patient names, status, comments and a
 * position.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null, defaulting to an empty string; latitude and longitude are nullable Doubles,
 * so a missing position reads as null, not zero.
 */
data class InfectionReportRaw(
    @SerializedName("createdDate") val createdDate: String? = null,
    @SerializedName("id") val id: String = "",
    @SerializedName("infectionDate") val infectionDate: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("patientFirstName") val patientFirstName: String? = null,
    @SerializedName("patientId") val patientId: String? = null,
    @SerializedName("patientLastName") val patientLastName: String? = null,
    @SerializedName("periodComments") val periodComments: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("statusId") val statusId: String? = null,
    @SerializedName("taskName") val taskName: String? = null
)
