package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.service.api.models.PatientDemographicRaw

/**
 * Builds the result in one step with no validation, so identifiers such as medicalRecordNumber,
 * socialSecurityNumber and the referral source ids pass through unchanged.
 */
fun PatientDemographicRaw.toDomain(): PatientDemographic {
    // Each nested object and list uses a safe call, so a null address, phone number, list,
    // directive or funeral home stays null instead of failing, and an empty list maps to an empty
    // list. The pairs gender and genderText, and evacuationZone and evacuationZoneText, are copied
    // separately with no check that they agree.
    return PatientDemographic(
        id = id,
        firstName = firstName,
        lastName = lastName,
        suffix = suffix,
        middleInitial = middleInitial,
        gender = gender,
        genderText = genderText,
        dateOfBirth = dateOfBirth,
        medicalRecordNumber = medicalRecordNumber,
        socialSecurityNumber = socialSecurityNumber,
        isDoNotResuscitate = isDoNotResuscitate,
        maritalStatus = maritalStatus,
        primaryAddress = primaryAddress?.toDomain(),
        phoneNumbers = phoneNumbers?.map { it.toDomain() },
        diagnoses = diagnoses?.map { it.toDomain() },
        advancedDirective = advancedDirective?.toDomain(),
        patientFuneralHome = patientFuneralHome?.toDomain(),
        referralDate = referralDate,
        sourceOfReferral = sourceOfReferral,
        facilityReferralSourceId = facilityReferralSourceId,
        facilityReferralSourceName = facilityReferralSourceName,
        facilityReferralSourceContactName = facilityReferralSourceContactName,
        physicianReferralSourceId = physicianReferralSourceId,
        physicianReferralSourceName = physicianReferralSourceName,
        physicianReferralSourceContactName = physicianReferralSourceContactName,
        otherReferralSourceName = otherReferralSourceName,
        internalReferralSourceId = internalReferralSourceId,
        internalReferralSourceName = internalReferralSourceName,
        emergencyPreparednessPriority = emergencyPreparednessPriority,
        evacuationZone = evacuationZone,
        evacuationPrimaryPhoneNumber = evacuationPrimaryPhoneNumber?.toDomain(),
        evacuationAlternatePhoneNumber = evacuationAlternatePhoneNumber?.toDomain(),
        evacuationAddress = evacuationAddress?.toDomain(),
        primaryAddressFacilityTypeId = primaryAddressFacilityTypeId,
        evacuationZoneText = evacuationZoneText
    )
}
