/*
 * Holds a user's locations; Gson reads and writes the list under the JSON key userLocations.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class UserLocationsRaw(
        @SerializedName("id")
        val id: String,
        @SerializedName("userId")
        val userId: String,
        @SerializedName(value = "userLocations")
        val locations: List<LocationRaw>
)
