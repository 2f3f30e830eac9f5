/*
 * Groups refill lines under one patient; each entry is a RefillMedication.
 */
package com.dalmefen.hospice.domain.requests

data class RefillMedicationRequest(
    val patientId: String,
    val medications: List<RefillMedication>
)
