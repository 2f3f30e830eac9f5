/*
 * Carries a patient's evacuation zone, preparedness priority, phone numbers and full address as
 * one request value.
 */
package com.dalmefen.hospice.domain.models

/**
 * Zip is the only nullable field, so every other field must be supplied.
 */
data class EvacuationZoneAddressRequest(
    val emergencyPreparednessPriority: Int,
    val patientEvacuationZone: Int,
    val primaryPhoneNumber: String,
    val alternatePhoneNumber: String,
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val state: String,
    val zip: String?,
    val county: String,
    val country: String
)
