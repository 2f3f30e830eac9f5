/*
 * Holds one medication record as it arrives as JSON from the service API, with Gson filling each
 * property from the JSON key named in its SerializedName annotation. Most values are nullable
 * strings, so a missing key leaves null rather than failing the parse.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * The last five properties have no annotation, so their JSON keys are the property names as
 * written. maxTimesPerDay is the one property whose key differs from its name: it is read from
 * maximumTimesPerDay. Only administeredBy, indication and isCovered are var, so they alone can
 * change after parsing. The defaults apply when the class is built in Kotlin code.
 * nonHospiceProvider has no default, so Gson has no no-argument constructor to call. Unless an
 * instance creator is registered, keys missing from the JSON then get null, false or 0.
 */
data class MedicationRaw(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("lexiDrugId")
    val lexiDrugId: String? = null,

    @SerializedName("startDate")
    val startDate: String? = null,

    @SerializedName("medicationName")
    val medicationName: String? = null,

    @SerializedName("frequency")
    val frequency: String? = null,

    @SerializedName("dosage")
    val dosage: String? = null,

    @SerializedName("route")
    val route: String? = null,

    @SerializedName("classification")
    val classification: String? = null,

    @SerializedName("medicationType")
    val medicationType: Int? = 0,

    @SerializedName("discontinueDate")
    val discontinueDate: String? = null,

    @SerializedName("physicianId")
    val physicianId: String? = null,

    @SerializedName("physicianFirstName")
    val physicianFirstName: String? = null,

    @SerializedName("physicianLastName")
    val physicianLastName: String? = null,

    @SerializedName("administeredBy")
    var administeredBy: List<Int>? = null,

    @SerializedName("indication")
    var indication: String? = null,

    @SerializedName("isCovered")
    var isCovered: Boolean = false,

    @SerializedName("initialOrderId")
    val initialOrderId: String? = null,

    @SerializedName("discontinueOrderId")
    val discontinueOrderId: String? = null,

    @SerializedName("createdBy")
    val createdBy: Map<String, String>? = null,

    @SerializedName("discontinuedBy")
    val discontinuedBy: Map<String, String>? = null,

    @SerializedName("customMedicationId")
    val customMedicationId: String? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("isPrn")
    val isPrn: Boolean = false,

    @SerializedName("instructions")
    val instructions: String? = null,

    @SerializedName("addedByPhysician")
    val addedByPhysician: String? = null,

    @SerializedName("synonymId")
    val synonymId: Int = 0,

    @SerializedName("notCoveredReason")
    val notCoveredReason: String? = null,

    @SerializedName("isBowelRegimenInPlace")
    val isBowelRegimenInPlace: Boolean = false,

    @SerializedName("nonHospiceProvider")
    val nonHospiceProvider: String,

    @SerializedName("times")
    val times: List<String>? = emptyList(),

    @SerializedName("days")
    val days: List<Int>? = emptyList(),

    @SerializedName("maximumTimesPerDay")
    val maxTimesPerDay: Int? = null,

    @SerializedName("hasUnlimitedTimesPerDay")
    val hasUnlimitedTimesPerDay: Boolean? = null,

    val isHighRisk: Boolean = false,
    val canRestart: Boolean = false,
    val mediSpanDrugDescriptorId: Int? = null,
    val isMedispan: Boolean = false,
    val isValid: Boolean = false,
)
