/*
 * Wraps exactly one non-null Diagnosis in a single model field.
 */
package com.dalmefen.hospice.domain.models

data class DiagnosisResponse(
    val model: Diagnosis
)
