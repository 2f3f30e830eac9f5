package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Data class for route bounds response (northeast and southwest coordinates).
 */
data class RouteBoundsRaw(
    @SerializedName("northEastLatitude") val northEastLatitude: Double,
    @SerializedName("northEastLongitude") val northEastLongitude: Double,
    @SerializedName("southWestLatitude") val southWestLatitude: Double,
    @SerializedName("southWestLongitude") val southWestLongitude: Double
)
