/*
 * Loads one patient row together with its diagnoses, tags and allergies, which Room matches by
 * their patientId column against the patient's id.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.Embedded
import androidx.room.Relation

data class PatientDetailsDB(
    @Embedded
    val patient: PatientDB,
    @Relation(parentColumn = "id", entityColumn = "patientId")
    val diagnoses: List<DiagnosisDB>,
    @Relation(parentColumn = "id", entityColumn = "patientId")
    val patientTags: List<PatientTagsDB>,
    @Relation(parentColumn = "id", entityColumn = "patientId")
    val allergies: List<AllergyDB>
)
