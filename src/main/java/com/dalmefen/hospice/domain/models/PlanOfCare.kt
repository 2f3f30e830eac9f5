/*
 * Plan-of-care task entry; every field is nullable and must be null-checked by readers.
 */
package com.dalmefen.hospice.domain.models

data class PlanOfCare(
    val associatedTaskId: String?,
    val documentId: String?,
    val areaId: String?,
    val taskName: String?,
    val startDate: String?,
    val status: String?,
    val firstName: String?,
    val lastName: String?,
    val userId: String?
)
