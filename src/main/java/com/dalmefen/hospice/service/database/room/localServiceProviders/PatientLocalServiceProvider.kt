package com.dalmefen.hospice.service.database.room.localServiceProviders

import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.service.database.room.daos.PatientDao
import com.dalmefen.hospice.service.database.room.localServices.IPatientLocalService
import com.dalmefen.hospice.service.mappers.toDB
import com.dalmefen.hospice.service.mappers.toDomain

class PatientLocalServiceProvider(private val patientDao: PatientDao) : IPatientLocalService {
    override suspend fun searchPatient(term: String, limit: Int, offset: Int): List<Patient> {
        return patientDao.searchPatient(term, limit, offset).map { it.toDomain() }
    }

    override suspend fun getPatientDetailsFromBDForId(patientId: String): Patient {
        // The !! throws NullPointerException when no row matches patientId, so callers must pass
        // an existing id.
        return patientDao.getPatient(patientId)!!.toDomain()
    }

    override suspend fun savePatients(patients: List<Patient>) {
        patientDao.insertPatients(patients.map { it.toDB() })
    }

    override suspend fun savePatient(patient: Patient) {
        patient.let { patientDetails ->
            patientDao.upsertPatient(patientDetails.toDB())
            // Allergies are mapped without the patient id, unlike diagnoses, tags and medications,
            // which get it passed into toDB.
            patientDetails.allergies?.map { allergy ->
                allergy.toDB()
            }?.let { patientDao.insertPatientAllergies(it) }
            patientDetails.diagnoses?.map { diagnosis ->
                diagnosis.toDB(patientDetails.id)
            }?.let { patientDao.insertPatientDiagnosis(it) }
            patientDetails.patientTags?.map {
                it.toDB(patientDetails.id)
            }?.let { patientDao.insertPatientTags(it) }
        }
    }

    override suspend fun clearPatients() {
        patientDao.clearPatients()
    }

    override suspend fun savePatientMedications(
        patientId: String,
        medications: List<Medication>
    ) {
        // An empty medications list still reaches the DAO, as an empty insert.
        patientDao.insertPatientMedications(medications.map { it.toDB(patientId) })
    }

    override suspend fun getPatientMedications(patientId: String): List<Medication> {
        return patientDao.getPatientMedications(patientId).map { it.toDomain() }
    }
}
