/*
 * Holds a postal address for Gson JSON mapping, with each JSON key matching its property name.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so any key may be absent; latitude and longitude
 * parse as doubles.
 */
data class PrimaryAddressRaw(
    @SerializedName("addressLine1")
    val addressLine1: String? = null,
    @SerializedName("addressLine2")
    val addressLine2: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("zipCode")
    val zipCode: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("county")
    val county: String? = null,
    @SerializedName("country")
    val country: String? = null
)
