/*
 * Describes frequencies to add for a patient; only isPrn and prnReason may be null.
 */
package com.dalmefen.hospice.domain.requests

data class AddFrequencyRequest(
    val patientId: String,
    val discipline: Int,
    val isPrn: Boolean?,
    val prnReason: String?,
    val associatedTaskId: String,
    val frequencies: List<String>,
    val startDate: String,
    val benefitPeriodId: String,
)
