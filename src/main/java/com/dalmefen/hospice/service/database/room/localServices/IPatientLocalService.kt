/*
 * Declares suspending local storage for patients: save one or many, read one by id, search by
 * term, and keep medications per patient.
 */
package com.dalmefen.hospice.service.database.room.localServices

import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.Patient

interface IPatientLocalService {
    /**
     * Returns a non-null Patient, so the implementation decides what happens when the id is not
     * stored.
     */
    suspend fun getPatientDetailsFromBDForId(patientId: String): Patient

    suspend fun getPatientMedications(patientId: String): List<Medication>

    suspend fun savePatient(patient: Patient)

    suspend fun savePatients(patients: List<Patient>)

    /**
     * term selects matching patients, and limit with offset bound which slice of the matches comes
     * back.
     */
    suspend fun searchPatient(
        term: String,
        limit: Int,
        offset: Int
    ): List<Patient>

    /**
     * Medications are written under a patient id apart from savePatient, so the two calls can
     * update them independently.
     */
    suspend fun savePatientMedications(patientId: String, medications: List<Medication>)

    suspend fun clearPatients()
}
