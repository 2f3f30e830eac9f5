/*
 * Room access to patients and their child tables. The getters return PatientDetailsDB and the
 * inserts write each table separately: patients, allergies, tags, diagnoses and medications.
 * Callers save the parts through the matching insert methods, which replace rows that clash on a
 * key. Medications are read straight from their own table by patient_id.
 */
package com.dalmefen.hospice.service.database.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dalmefen.hospice.service.database.room.entities.AllergyDB
import com.dalmefen.hospice.service.database.room.entities.DiagnosisDB
import com.dalmefen.hospice.service.database.room.entities.MedicationDB
import com.dalmefen.hospice.service.database.room.entities.PatientDB
import com.dalmefen.hospice.service.database.room.entities.PatientDetailsDB
import com.dalmefen.hospice.service.database.room.entities.PatientTagsDB

@Dao
interface PatientDao {

    @Transaction
    @Query("SELECT * FROM HSSPPatient")
    suspend fun getAllPatients(): List<PatientDetailsDB>

    /**
     * Returns null when no patient has this id.
     */
    @Transaction
    @Query("SELECT * FROM HSSPPatient WHERE id = :patientId")
    suspend fun getPatient(patientId: String): PatientDetailsDB?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPatients(patients: List<PatientDB>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPatientAllergies(allergies: List<AllergyDB>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPatientTags(tags: List<PatientTagsDB>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPatientDiagnosis(diagnosis: List<DiagnosisDB>)

    @Query("DELETE FROM HSSPPatient")
    suspend fun clearPatients()

    /**
     * The search matches a substring of id, firstName or lastName; SQLite's LIKE ignores case for
     * ASCII letters. With limit 20 and offset 40, it skips the first 40 matches and returns up to
     * the next 20. An empty query becomes '%%', which matches every non-null value and so pages
     * through all patients. There is no ORDER BY, so the order of the pages is not fixed.
     */
    @Query("SELECT * FROM HSSPPatient WHERE id LIKE '%' || :query || '%' OR firstName LIKE '%' || :query || '%' OR lastName LIKE '%' || :query || '%' LIMIT :limit OFFSET :offset")
    suspend fun searchPatient(
        query: String,
        limit: Int,
        offset: Int
    ): List<PatientDetailsDB>

    /**
     * Saves one patient; if the key is already stored, the old row is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertPatient(patient: PatientDB)

    /**
     * Reads the medications table directly, so an unknown patient yields an empty list.
     */
    @Query("SELECT * FROM HSSPPatientMedications WHERE patient_id = :patientId")
    suspend fun getPatientMedications(patientId: String): List<MedicationDB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPatientMedications(medications: List<MedicationDB>)
}
