/*
 * Persists a patient, then its medications, through the manager's patients gateway.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.Patient

internal suspend fun OfflineDataManager.savePatientInformation(
    patient: Patient,
    patientId: String,
    medications: List<Medication>
) {
    mPatientsGateway.savePatient(patient)
    // patientId is used as given, not read from patient.
    mPatientsGateway.savePatientMedications(patientId, medications)
}
