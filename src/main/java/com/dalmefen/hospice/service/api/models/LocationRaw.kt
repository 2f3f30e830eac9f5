/*
 * Carries one location with its provider's id and name, plus a primary-location flag. Gson binds
 * each property to the JSON key in its annotation.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class LocationRaw(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("providerId")
    val providerId: String,

    @SerializedName("providerName")
    val providerName: String,

    @SerializedName("isPrimaryLocation")
    val isPrimaryLocation: Boolean,
)
