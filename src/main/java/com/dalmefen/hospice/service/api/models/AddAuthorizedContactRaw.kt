/*
 * Request body for adding one authorized contact, with name, relationship code, phone numbers,
 * role codes, email, an optional address and several flags. Each constructor property is bound to
 * its JSON key by @SerializedName.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Defaulted parameters let Kotlin callers leave out the primary, representative, bereaved, survey
 * and order settings, which then become false or zero. Relationship and contactRoles are plain
 * integer codes, and addressRaw may be null.
 */
data class AddAuthorizedContactRaw(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("isPrimary")
    val isPrimary: Boolean = false,
    @SerializedName("isUsingPrimaryAddress")
    val isUsingPrimaryAddress: Boolean = false,
    @SerializedName("address")
    val addressRaw: AddressRaw?,
    @SerializedName("isLegalRepresentative")
    val isLegalRepresentative: Boolean = false,
    @SerializedName("isPatientSelectedRepresentative")
    val isPatientSelectedRepresentative: Boolean = false,
    @SerializedName("relationship")
    val relationship: Int,
    @SerializedName("otherRelationshipDescription")
    val otherRelationshipDescription: String = "",
    @SerializedName("phoneNumbers")
    val phoneNumbers: List<PhoneNumberRaw>,
    @SerializedName("contactRoles")
    val contactRoles: List<Int>,
    @SerializedName("isEmergencyContact")
    val isEmergencyContact: Boolean,
    @SerializedName("isPrimaryBereaved")
    val isPrimaryBereaved: Boolean = false,
    @SerializedName("cahpsSurvey")
    val cahpsSurvey: Int = 0,
    @SerializedName("contactOrder")
    val contactOrder: Int = 0,
    @SerializedName("hasFamilyPortalAccess")
    val hasFamilyPortalAccess: Boolean,
    @SerializedName("isBereavedContact")
    val isBereavedContact: Boolean,
    @SerializedName("email")
    val email: String,
)
