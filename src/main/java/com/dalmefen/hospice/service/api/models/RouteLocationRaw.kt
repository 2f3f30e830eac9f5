package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Data class for route location response (a coordinate with its visits).
 */
data class RouteLocationRaw(
    @SerializedName("latitude") val lat: Double,
    @SerializedName("longitude") val lng: Double,
    @SerializedName("visits") val visits: List<RouteVisitRaw>
)
