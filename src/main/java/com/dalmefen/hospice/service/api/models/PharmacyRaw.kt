package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * A patient's pharmacy (GET /api/v1/patients/{id}/pharmacies).
 */
data class PharmacyRaw(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("addressLine1")
    val addressLine1: String?,
    @SerializedName("addressLine2")
    val addressLine2: String = "",
    @SerializedName("city")
    val city: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("zipCode")
    val zipCode: String?,
    @SerializedName("phoneNumbers")
    val phoneNumbers: List<PhoneNumberRaw> = listOf(),
    @SerializedName("contactFirstName")
    val contactFirstName: String?,
    @SerializedName("contactLastName")
    val contactLastName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("faxNumber")
    val faxNumber: String?,
    @SerializedName("comment")
    val comment: String?
)
