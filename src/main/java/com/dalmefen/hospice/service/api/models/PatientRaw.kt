/*
 * Holds one patient record as Gson parses it from JSON, with nested diagnoses, tags and allergies
 * typed by their own raw classes. Every constructor parameter has a default, so Kotlin emits a
 * no-argument constructor that Gson can use, and any key absent from the JSON keeps its default of
 * an empty string, zero, false or null.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PatientRaw(
    @SerializedName("id") val id: String = "",
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("medicalRecordNumber") val medicalRecordNumber: String? = null,
    @SerializedName("gender") val gender: Int = 0,
    @SerializedName("genderText") val genderText: String = "",
    @SerializedName("diagnoses") val diagnoses: List<DiagnosisRaw>? = null,
    @SerializedName("dateOfBirth") val dateOfBirth: String = "",
    @SerializedName("addressLine1") val addressLine1: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("zipCode") val zipCode: String? = null,
    @SerializedName("preferredPhone") val preferredPhone: String? = null,
    @SerializedName("medicareNumber") val medicareNumber: String? = null,
    @SerializedName("medicaidNumber") val medicaidNumber: String? = null,
    @SerializedName(value = "benefitPeriodStartDate", alternate = ["startDate"]) val benefitPeriodStartDate: String? = null,
    @SerializedName(value = "benefitPeriodEndDate", alternate = ["endDate"]) val benefitPeriodEndDate: String? = null,
    @SerializedName("funeralHomeName") val funeralHomeName: String? = null,
    @SerializedName("funeralHomePhoneNumber") val funeralHomePhoneNumber: String? = null,
    @SerializedName("primaryPayorName") val primaryPayorName: String? = null,
    @SerializedName("levelOfCare") val levelOfCare: Int = 0,
    @SerializedName("isDoNotResuscitate") val isDoNotResuscitate: Boolean = false,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("assetId") val assetId: String? = null,
    @SerializedName("isHospitalized") val isHospitalized: Boolean? = null,
    @SerializedName("patientTags") val patientTags: List<PatientTagsRaw>? = null,
    @SerializedName("allergies") val allergies: List<AllergyRaw>? = null,
    @SerializedName("referralDate") val referralDate: String? = null,
    @SerializedName("numberOfMedicationToReconcile") val numberOfMedicationToReconcile: Int? = null,
    val isTransfer: Boolean = false,
    val isMedispan: Boolean = false,
    val medispanReconciliationDeadline: String? = null,
    @SerializedName("codeStatus") val codeStatus: List<Int>? = null
)
