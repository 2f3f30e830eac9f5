package com.dalmefen.hospice.service.database.room

/**
 * Table and column names of the Room entities that name them through constants.
 */
object DatabaseConstants {

    const val MEDICATIONS_TABLE = "Medication"

    object Medication {
        /**
         * The key column of a medication row (MedicationDB.id).
         */
        const val MEDICATION_ID = "id"
    }
}
