package com.dalmefen.hospice.service.database.room

/**
 * Table and column names shared by Room entities and the DAO queries that read them.
 */
object DatabaseConstants {

    const val MEDICATIONS_TABLE = "HSSPPatientMedications"

    object Medication {
        const val MEDICATION_ID = "id"
    }
}
