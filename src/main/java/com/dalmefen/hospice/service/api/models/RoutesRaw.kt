package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Data class for routes response.
 */
data class RoutesRaw(
    @SerializedName("locations") val locations: List<RouteLocationRaw>,
    @SerializedName("destination") val destination: RouteDestinationRaw,
    @SerializedName("polyline") val polyline: String,
    @SerializedName("bounds") val bounds: RouteBoundsRaw,
    @SerializedName("totalDistance") val totalDistance: Double,
    @SerializedName("totalDuration") val totalDuration: Int
)
