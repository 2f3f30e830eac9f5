/*
 * Carries one screening record; only screeningId is non-null, every other field is nullable.
 */
package com.dalmefen.hospice.service.api.models

data class ScreeningRaw(
    val screeningId: String,
    val screeningResult: String?,
    val screeningType: Int?,
    val personScreened: Int?,
    val screenedName: String?,
    val riskLevel: Int?,
    val patientVersionId: String?,
    val enteredBy: String?,
    val dateOfScreening: String?
)
