/*
 * Holds one screening record, in which every field except screeningId may be null.
 */
package com.dalmefen.hospice.domain.models

/**
 * Only the three trailing display fields are var; they read "Not Available" until code assigns
 * them after construction.
 */
data class Screening(
    val screeningId: String,
    val screeningResult: String?,
    val screeningType: Int?,
    val personScreened: Int?,
    val screenedName: String?,
    val riskLevel: Int?,
    val patientVersionId:String?,
    val enteredBy: String?,
    val dateOfScreening: String?,
    var riskLevelValue: String? = "Not Available",
    var screeningTypeValue: String? = "Not Available",
    var screeningReceiverTypeValue: String? = "Not Available"
)
