/*
 * Describes one contact record that Gson reads from or writes to JSON, using the keys in its
 * annotations. It holds the contact's identity, name and address, a relationship code, role flags,
 * phone numbers, and survey and caregiver details.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * When reading, the phone list accepts either the "phoneNumber" key or the "phoneNumbers" key. If
 * both appear, Gson keeps whichever comes last. When writing, it always uses "phoneNumber".
 * Relationship and cahpsSurvey arrive as integer codes, and age may be absent.
 */
data class ContactRaw(
    @SerializedName("id")
    val id: String,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("address")
    val address: AddressRaw?,
    @SerializedName("relationship")
    val relationship: Int?,
    @SerializedName("otherRelationshipDescription")
    val otherRelationshipDescription: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("isPrimary")
    val isPrimary: Boolean = false,

    @SerializedName("isLegalRepresentative")
    val isLegalRepresentative: Boolean = false,
    @SerializedName("isPatientSelectRepresentative")
    val isPatientSelectRepresentative: Boolean = false,

    @SerializedName(value = "phoneNumber", alternate = ["phoneNumbers"])
    val phoneNumbers: List<PhoneNumberRaw> = listOf(),


    @SerializedName("cahpsSurvey")
    val cahpsSurvey: Int = 0,
    @SerializedName("primaryCareGiver")
    val primaryCaregiver: String = "",
    @SerializedName("primaryGender")
    val primaryGender: String = "",
    @SerializedName("age")
    val age: Int?,
    @SerializedName("primaryPhoneNumber")
    val primaryPhoneNumber: PhoneNumberRaw?,
    @SerializedName("isBereavedContact")
    val isBereavedContact: Boolean = false,
    @SerializedName("isEmergencyContact")
    val isEmergencyContact: Boolean = false
)
