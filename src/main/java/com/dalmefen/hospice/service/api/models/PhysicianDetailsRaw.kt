/*
 * Holds one physician's full record as plain data: identity and name parts, licensing and
 * verification flags, delivery settings, and contact details with a nested AddressRaw and a list
 * of PhoneNumberRaw, plus the associated agency provider ids.
 */
package com.dalmefen.hospice.service.api.models

/**
 * Every property is required and non-null with no default, so each must be supplied at
 * construction; the Any properties accept a value of any type.
 */
data class PhysicianDetailsRaw(
    val address: AddressRaw,
    val associatedAgencyProviderIds: List<String>,
    val communityLiaisonId: Any,
    val communityLiaisonName: Any,
    val credentials: String,
    val deliveryMethod: Int,
    val deliveryVendor: Int,
    val email: String,
    val expirationDate: String,
    val faxNumber: String,
    val firstName: String,
    val id: String,
    val isGrantedAccess: Boolean,
    val isNotInExclusionList: Boolean,
    val isPecosVerified: Boolean,
    val lastName: String,
    val licenseNumber: String,
    val medicaidProviderNumber: String,
    val middleInitial: String,
    val npiNumber: String,
    val phoneNumbers: List<PhoneNumberRaw>,
    val primaryState: Any,
    val secondaryExpirationDate: Any,
    val secondaryLicenseNumber: Any,
    val secondaryState: Any,
    val taxonomyCode: String
)
