/*
 * Defines the Room row for one patient medication: drug identifiers, the dosing schedule,
 * prescriber and coverage details, and status flags, each mapped to a named column. Room can
 * persist the List and Map properties only through type converters registered on the database, and
 * each list or map is stored in a single column.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.dalmefen.hospice.service.database.room.DatabaseConstants

/**
 * The table name and the primary-key column both come from DatabaseConstants. Inserting a row
 * whose key is already present hits a uniqueness conflict, so the result depends on the DAO's
 * conflict strategy.
 */
@Entity(tableName = DatabaseConstants.MEDICATIONS_TABLE,
        primaryKeys = [DatabaseConstants.Medication.MEDICATION_ID])
/**
 * Because this is a data class, equals, hashCode and copy use every constructor property,
 * including the var ones such as medicationName, isCovered and synonymId. Changing one of those
 * after the object is placed in a hash-based set or map breaks lookups. Several column names
 * differ from their property names, for example administeredBy is stored as mar_records and code
 * as icd_10_code, so raw queries must use the column names. The trailing properties have defaults
 * (empty times and days, null maxTimesPerDay, false flags), so callers can leave them out.
 */
data class MedicationDB(

        @ColumnInfo(name = "id")
        val id: String,

        @ColumnInfo(name = "patient_id")
        val patientId: String,

        @ColumnInfo(name = "lexicomp_drug_id")
        var lexiDrugId: String?,

        @ColumnInfo(name = "medispan_drug_id")
        val mediSpanDrugDescriptorId: Int? = null,

        @ColumnInfo(name = "is_medispan")
        val isMedispan: Boolean,

        @ColumnInfo(name = "start_date")
        val startDate: String?,

        @ColumnInfo(name = "medication_name")
        var medicationName: String?,

        @ColumnInfo(name = "medication_frequency")
        val frequency: String?,

        @ColumnInfo(name = "medication_dosage")
        val dosage: String?,

        @ColumnInfo(name = "medication_route")
        val route: String?,

        @ColumnInfo(name = "medication_classification")
        val classification: String?,

        @ColumnInfo(name = "medication_type")
        val medicationType: Int?,

        @ColumnInfo(name = "date_discontinued")
        val discontinueDate: String?,

        @ColumnInfo(name = "physician_id")
        val physicianId: String?,

        @ColumnInfo(name = "physician_first_name")
        val physicianFirstName: String?,

        @ColumnInfo(name = "physician_last_name")
        val physicianLastName: String?,

        @ColumnInfo(name = "mar_records")
        var administeredBy: List<Int>?,

        @ColumnInfo(name = "indication")
        var indication: String?,

        @ColumnInfo(name = "is_covered")
        var isCovered: Boolean,

        @ColumnInfo(name = "lexicomp_order_id_start")
        val initialOrderId: String?,

        @ColumnInfo(name = "lexicomp_order_id_discontinue")
        val discontinueOrderId: String?,

        @ColumnInfo(name = "created_by")
        val createdBy: Map<String, String>?,

        @ColumnInfo(name = "discontinued_by")
        val discontinuedBy: Map<String, String>?,

        @ColumnInfo(name = "custom_medication_id")
        var customMedicationId: String?,

        @ColumnInfo(name = "icd_10_code")
        val code: String?,

        @ColumnInfo(name = "is_prn")
        val isPrn: Boolean,

        @ColumnInfo(name = "synonym_id")
        var synonymId: Int,

        @ColumnInfo(name = "medication_instructions")
        val instructions: String?,

        @ColumnInfo(name = "added_by_physician")
        val addedByPhysician: String?,

        @ColumnInfo(name = "not_covered_reason")
        val notCoveredReason: String?,

        @ColumnInfo(name = "is_bowel_regimen_in_place")
        val isBowelRegimenInPlace: Boolean,

        @ColumnInfo(name = "rn_non_hospice_provider")
        val nonHospiceProvider: String?,

        @ColumnInfo(name = "chosen_times")
        val times: List<String> = emptyList(),

        @ColumnInfo(name = "chosen_days")
        val days: List<Int> = emptyList(),

        @ColumnInfo(name = "max_times_per_day")
        val maxTimesPerDay: Int? = null,

        @ColumnInfo(name = "has_unlimited_times_per_day")
        val hasUnlimitedTimesPerDay: Boolean = false,

        @ColumnInfo(name = "is_high_risk")
        val isHighRisk: Boolean = false,

        @ColumnInfo(name = "can_restart")
        val canRestart: Boolean = false,

        @ColumnInfo(name = "is_valid")
        val isValid: Boolean = false
)
