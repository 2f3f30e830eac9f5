package com.dalmefen.hospice.service.database.room.entities

/**
 * Bundles one patient with its diagnoses, tags and allergies. Data-class equality compares each
 * list element by element.
 */
data class PatientDetailsDB(
    val patient: PatientDB,
    val diagnoses: List<DiagnosisDB>,
    val patientTags: List<PatientTagsDB>,
    val allergies: List<AllergyDB>
)
