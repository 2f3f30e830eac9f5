/*
 * Carries one infection record as Gson maps it from the JSON keys named in each SerializedName
 * annotation.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor; id falls back to
 * an empty string, the rest to null, and times stay unparsed strings.
 */
data class InfectionRaw(
    @SerializedName("id") val id: String = "",
    @SerializedName("patientId") val patientId: String? = null,
    @SerializedName("taskName") val taskName: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("userFirstName") val userFirstName: String? = null,
    @SerializedName("userLastName") val userLastName: String? = null,
    @SerializedName("timeIn") val timeIn: String? = null,
    @SerializedName("timeOut") val timeOut: String? = null,
    @SerializedName("infectionStatus") val infectionStatus: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null
)
