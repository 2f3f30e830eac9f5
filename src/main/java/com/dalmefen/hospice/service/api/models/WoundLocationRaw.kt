/*
 * Holds one wound location as Gson reads it from JSON: an id and name, whole-number group and side
 * codes, and x and y coordinates as doubles.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class WoundLocationRaw(
    @SerializedName("id") val id: String,
    @SerializedName("group") val group: Int,
    @SerializedName("woundSide") val woundSide: Int,
    @SerializedName("name") val name: String,
    @SerializedName("xCoordinate") val xCoordinate: Double,
    @SerializedName("yCoordinate") val yCoordinate: Double
)
