/*
 * Describes a visit frequency for one discipline, with its dates, PRN flag and reason, visit and
 * available counts, and discontinued state.
 */
package com.dalmefen.hospice.domain.models

/**
 * Only frequencyDiscipline is mutable and defaults to an empty string; the other fields have no
 * defaults but accept null.
 */
data class Frequency(
    val discipline: Int?,
    val frequencyId: String?,
    val frequency: String?,
    val isPrn: Boolean?,
    val prnReason: String?,
    val startDate: String?,
    val endDate: String?,
    val visitCount: Int?,
    val isOutSideBenefitPeriod: Boolean?,
    val availableCount: Int?,
    val isDiscontinued: Boolean?,
    var frequencyDiscipline: String = ""
)
