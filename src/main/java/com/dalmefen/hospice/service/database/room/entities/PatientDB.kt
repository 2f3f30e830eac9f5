/*
 * Describes one patient as a single row of the Room table HSSPPatient, which Gson can also read
 * and write; the id field carries an explicit Gson serialized name.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The row key is id, a non-null String that defaults to "". Dates are kept as Strings and codes
 * such as gender, levelOfCare and status as Ints defaulting to 0. Only genderText is a var, so it
 * is the one field that can be reassigned after construction.
 */
@Entity(tableName = "HSSPPatient")
data class PatientDB(
    @PrimaryKey
    @SerializedName("id")
    val id: String = "",
    val firstName: String? = null,
    val lastName: String? = null,
    val medicalRecordNumber: String? = null,
    val gender: Int = 0,
    var genderText: String = "",
    val dateOfBirth: String = "",
    val addressLine1: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val preferredPhone: String? = null,
    val medicareNumber: String? = null,
    val medicaidNumber: String? = null,
    val benefitPeriodStartDate: String? = null,
    val benefitPeriodEndDate: String? = null,
    val funeralHomeName: String? = null,
    val funeralHomePhoneNumber: String? = null,
    val primaryPayorName: String? = null,
    val levelOfCare: Int = 0,
    val isDoNotResuscitate: Boolean = false,
    val status: Int = 0,
    val assetId: String? = null,
    val isHospitalized: Boolean? = false,
    val referralDate: String? = null,
    val numberOfMedicationToReconcile: Int? = null,
    val isMedispan: Boolean = false,
    val medispanReconciliationDeadline: String? = null,
    val codeStatus: List<Int>? = emptyList()
)
