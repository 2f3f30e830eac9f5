/*
 * Holds a single nullable id for an infection report.
 */
package com.dalmefen.hospice.domain.models

data class InfectionReportId(
    val id: String?
)
