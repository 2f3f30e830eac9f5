/*
 * Holds one admission's dates, id, active flag and linked benefit periods.
 */
package com.dalmefen.hospice.domain.models

data class AdmissionPeriod (
    val admissionDate: String,
    val dischargeDate: String,
    val id: String,
    val isActive: Boolean,
    val associatedBenefitPeriods: ArrayList<AssociateBenefitPeriod>
)
