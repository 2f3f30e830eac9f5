/*
 * Gson model of a phone number with extension, country, numeric and text type and a primary flag;
 * PharmacyRaw holds a list of these in phoneNumbers.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PhoneNumberRaw(
    @SerializedName("id")
    val id: String?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("extension")
    val extension: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("type")
    val type: Int? = 0,
    @SerializedName("phoneType")
    val phoneType: String?,
    @SerializedName("isPrimary")
    val isPrimary: Boolean = false
)
