/*
 * Bundles nullable address, phone, directive and facility-type values; only patientFuneralHome has
 * a default, null.
 */
package com.dalmefen.hospice.domain.models

data class SaveDemographicDataRequest(
    val address: PrimaryAddress?,
    val phoneNumber: PhoneNumber?,
    val advancedDirective: AdvancedDirective?,
    val addressFacilityTypeId: String?,
    val updatingAddressFacilityType: Boolean,
    val patientFuneralHome: PatientFuneralHome? = null,
)
