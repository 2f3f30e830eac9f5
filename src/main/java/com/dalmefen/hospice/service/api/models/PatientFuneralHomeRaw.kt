/*
 * Holds a patient's funeral home details read from JSON by Gson. Every field defaults to null, so
 * any key missing from the JSON stays null and callers must null-check. An after-hours phone
 * number is kept apart from the main one.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PatientFuneralHomeRaw(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("zipCode")
    val zipCode: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("afterHrsPhoneNumber")
    val afterHrsPhoneNumber: String? = null
)
