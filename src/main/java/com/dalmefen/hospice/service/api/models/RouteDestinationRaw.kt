package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Data class for route destination response.
 */
data class RouteDestinationRaw(
    @SerializedName("latitude") val lat: Double,
    @SerializedName("longitude") val lng: Double,
    @SerializedName("address") val address: RouteAddressRaw?
)
