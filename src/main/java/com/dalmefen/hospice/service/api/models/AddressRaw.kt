/*
 * Gson-mapped postal address in which every text part may be null, with optional coordinates and
 * two status flags that default to not validated and bypassed.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * The id property is bound to the JSON key accountId, not id, so renaming the property keeps the
 * wire name. Only id, the coordinates and the flags have defaults.
 */
data class AddressRaw(
    @SerializedName("accountId")
    val id: String? = "00000000-0000-0000-0000-000000000000",
    @SerializedName("addressLine1")
    val addressLine1: String?,
    @SerializedName("addressLine2")
    val addressLine2: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("zipCode")
    val zipCode: String?,
    @SerializedName("county")
    val county: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("longitude")
    val longitude: Float? = null,
    @SerializedName("latitude")
    val latitude: Float? = null,
    @SerializedName("isValidated")
    val isValidated: Boolean = false,
    @SerializedName("isBypassed")
    val isByPassed: Boolean = true
)
