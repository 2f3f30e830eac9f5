package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Data class for route address response.
 */
data class RouteAddressRaw(
    @SerializedName("zipCode") val zipCode: String?,
    @SerializedName("addressLine1") val addressLine1: String?,
    @SerializedName("addressLine2") val addressLine2: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?
)
