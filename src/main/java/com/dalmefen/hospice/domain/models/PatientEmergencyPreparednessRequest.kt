/*
 * Pairs an emergency-preparedness priority with a flag for updating address facility type.
 */
package com.dalmefen.hospice.domain.models

data class PatientEmergencyPreparednessRequest(
    val emergencyPreparednessPriority: Int,
    val updatingAddressFacilityType: Boolean
)
