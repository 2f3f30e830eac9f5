/*
 * Pairs a patient with that patient's medication list as one value.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.Patient

data class PatientDetails(
    val patient: Patient,
    val medications: List<Medication>
)
