/*
 * Holds one measurement task's readings; most numeric readings are nullable, so a missing value
 * stays distinct from zero.
 */
package com.dalmefen.hospice.domain.models

/**
 * macSide is required, while armSide is mutable and defaults to an empty string, so it can be
 * filled in after construction.
 */
data class AdditionalMeasure(
        val taskId: String,
        val id: String,
        val scheduledDate: String,
        val enteredBy: String,
        val taskName: String,
        val midArmCircumference: Int?,
        val macSide: Int,
        val height: Int?,
        val heightScale: Int?,
        val weight: Int?,
        val weightScale: Int?,
        val bmiCalculation: Int?,
        val ppsScale: Int?,
        val kpsScale: Int?,
        val fastScore: Int?,
        val nyhaAssessment: Int?,
        var armSide: String? = ""
)
