package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * A patient's physician as listed by the API (patient physicians, physician search pages).
 */
data class PhysicianRaw(
    @SerializedName("id")
    val id: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("middleInitial")
    val middleInitial: String? = null,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("taxonomyCode")
    val taxonomyCode: String? = null,
    @SerializedName("credentials")
    val credentials: String? = null,
    @SerializedName("npiNumber")
    val npiNumber: String?,
    @SerializedName("medicaidProviderNumber")
    val medicaidProviderNumber: String? = null,
    @SerializedName("address")
    val address: AddressRaw? = null,
    @SerializedName("faxNumber")
    val faxNumber: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("isGrantedAccess")
    val isGrantedAccess: Boolean = false,
    @SerializedName("phoneNumbers")
    val phoneNumbers: List<PhoneNumberRaw>? = null,
    @SerializedName("physicianType")
    val physicianType: Int? = null,
    @SerializedName("isPecosVerified")
    val isPecosVerified: Boolean = false
)
