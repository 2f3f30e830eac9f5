/*
 * Holds one medication entry as a flat Gson-mapped data object, where each property is read from
 * or written to the JSON key named in its @SerializedName annotation, so a renamed Kotlin property
 * keeps the same key.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * The data class bases equals, hashCode and copy on every constructor property, including the
 * lists. Only customMedicationId, lexiDrugId, initialOrderId and mediSpanDrugDescriptorId are
 * declared nullable. mediSpanDrugDescriptorId has no annotation, so Gson uses its property name as
 * the key, and renaming it changes the JSON. Dates and quantity are plain strings, so no format is
 * checked here.
 */
data class AddMedicationRaw(
    @SerializedName("administeredBy")
    val administeredBy: List<Int>,
    @SerializedName("associatedTaskId")
    val associatedTaskId: String,
    @SerializedName("classification")
    val classification: String,
    @SerializedName("customMedicationId")
    val customMedicationId: String?,
    @SerializedName("daysSupply")
    val daysSupply: Int,
    @SerializedName("discontinueDate")
    val discontinueDate: String,
    @SerializedName("dosage")
    val dosage: String,
    @SerializedName("frequency")
    val frequency: String,
    @SerializedName("indication")
    val indication: String,
    @SerializedName("instructions")
    val instructions: String,
    @SerializedName("isBowelRegimenInPlace")
    val isBowelRegimenInPlace: Boolean,
    @SerializedName("isCovered")
    val isCovered: Boolean,
    @SerializedName("isCoveredOther")
    val isCoveredOther: Boolean,
    @SerializedName("nonHospiceProvider")
    val nonHospiceProvider: String,
    @SerializedName("isPrn")
    val isPrn: Boolean,
    @SerializedName("isRelated")
    val isRelated: Boolean,
    @SerializedName("lexiDrugId")
    val lexiDrugId: String?,
    @SerializedName("medicationFrequencyId")
    val medicationFrequencyId: String,
    @SerializedName("medicationName")
    val medicationName: String,
    @SerializedName("notRelatedComments")
    val notRelatedComments: String,
    @SerializedName("notCoveredReason")
    val notCoveredReason: String,
    @SerializedName("patientId")
    val patientId: String,
    @SerializedName("quantity")
    val quantity: String,
    @SerializedName("route")
    val route: String,
    @SerializedName("sendToPatient")
    val sendToPatient: Boolean,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("synonymId")
    val synonymId: Int,
    @SerializedName("initialOrderId")
    val initialOrderId: String?,
    @SerializedName("times")
    val times: List<String>,
    @SerializedName("days")
    val days: List<Int>,
    val mediSpanDrugDescriptorId: Int?,
    @SerializedName("isHighRisk")
    val isHighRisk: Boolean,
)
