/*
 * Holds the details of one medication to add for a patient as an immutable value. Every property
 * has a default, so callers can set only the named arguments they need, and the generated copy()
 * can change selected fields on an existing instance.
 */
package com.dalmefen.hospice.domain.requests

/**
 * Default values differ by field: isBowelRegimenInPlace, isPrn and isRelated start as true, other
 * flags as false, three IDs as null, and the remaining fields as empty strings, empty lists or
 * zero.
 */
data class AddMedicationRequest(
    val administeredBy: List<Int> = ArrayList(),
    val associatedTaskId: String = "",
    val classification: String = "",
    val customMedicationId: String? = null,
    val daysSupply: Int = 0,
    val discontinueDate: String = "",
    val dosage: String = "",
    val frequency: String = "",
    val indication: String = "",
    val instructions: String = "",
    val isBowelRegimenInPlace: Boolean = true,
    val isCovered: Boolean = false,
    val isCoveredOther: Boolean = false,
    val nonHospiceProvider: String = "",
    val isPrn: Boolean = true,
    val isRelated: Boolean = true,
    val lexiDrugId: String? = null,
    val medicationFrequencyId: String = "",
    val medicationName: String = "",
    val notRelatedComments: String = "",
    val notCoveredReason: String = "",
    val patientId: String = "",
    val quantity: String = "",
    val route: String = "",
    val sendToPatient: Boolean = false,
    val startDate: String = "",
    val synonymId: Int = 0,
    val initialOrderId: String = "",
    val times: List<String> = listOf(),
    val days: List<Int> = listOf(),
    val mediSpanDrugDescriptorId: Int? = null,
    val isHighRisk: Boolean = false
)
