/*
 * Bundles the inputs for adding a contact into one immutable value: name, relationship, integer
 * role codes, address, phone, email, survey option and four flags.
 */
package com.dalmefen.hospice.domain.requests

import com.dalmefen.hospice.domain.models.CAHPSSurveyOption
import com.dalmefen.hospice.domain.models.PatientContactRelationship
import com.dalmefen.hospice.domain.models.PhoneNumber

/**
 * Every address field is a non-null String, so each one must be supplied even when
 * usePatientPrimaryAddress is true.
 */
data class AddContactRequest(
    val firstName: String,
    val lastName: String,
    val relationship: PatientContactRelationship,
    val roles: List<Int>,
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val county: String,
    val country: String,
    val phoneNumber: PhoneNumber,
    val isEmergencyContact: Boolean,
    val isBereavementContact: Boolean,
    val shouldGrantFamilyPortalAccess: Boolean,
    val usePatientPrimaryAddress: Boolean,
    val email: String,
    val cahpsSurveyOption: CAHPSSurveyOption,
)
