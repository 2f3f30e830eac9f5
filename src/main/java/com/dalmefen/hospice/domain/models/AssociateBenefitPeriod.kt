package com.dalmefen.hospice.domain.models

/**
 * Immutable record of one numbered benefit period, with dates as strings and three flags.
 */
data class AssociateBenefitPeriod(
    val id : String,
    val benefitPeriodNumber : Int,
    val benefitPeriodStartDate : String,
    val benefitPeriodEndDate : String,
    val isTransfer : Boolean,
    val isStartReporting : Boolean,
    val isCurrent : Boolean
)
