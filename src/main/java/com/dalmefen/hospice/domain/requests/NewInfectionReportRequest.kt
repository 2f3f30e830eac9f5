/*
 * Carries the fields for reporting a new infection; every field is nullable.
 */
package com.dalmefen.hospice.domain.requests

data class NewInfectionReportRequest(
    val createdDate: String?,
    val infectionDate: String?,
    val patientId: String?,
    val userId: String?,
    val associatedTaskId: String?
)
