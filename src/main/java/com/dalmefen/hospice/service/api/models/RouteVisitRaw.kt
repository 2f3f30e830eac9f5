package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Data class for individual route visit response.
 */
data class RouteVisitRaw(
    @SerializedName("id") val id: String,
    @SerializedName("taskName") val taskName: String,
    @SerializedName("patientId") val patientId: String,
    @SerializedName("patientFirstName") val patientFirstName: String,
    @SerializedName("patientLastName") val patientLastName: String,
    @SerializedName("facilityName") val facilityName: String,
    @SerializedName("address") val address: RouteAddressRaw?
)
