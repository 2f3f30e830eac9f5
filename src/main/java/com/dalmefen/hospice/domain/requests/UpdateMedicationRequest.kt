/*
 * Immutable value holder for a medication update: coverage and risk flags, indication,
 * administering IDs, and optional schedule times and days.
 */
package com.dalmefen.hospice.domain.requests

/**
 * Defaults apply only when an argument is omitted, so an explicit null for isRelated or
 * notRelatedComments stays null rather than becoming true or "N/A".
 */
data class UpdateMedicationRequest(
    val administeredBy: List<Int>,
    val isCovered: Boolean,
    val isBowelRegimenInPlace: Boolean,
    val indication: String,
    val notCoveredReason: String?,
    val nonHospiceProvider: String = "",
    val isHighRisk: Boolean,
    val isRelated: Boolean? = true,
    val notRelatedComments: String? = "N/A",
    val times: List<String> = emptyList(),
    val days: List<Int> = emptyList()
)
