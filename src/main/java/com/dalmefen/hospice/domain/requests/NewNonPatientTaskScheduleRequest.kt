/*
 * Carries a location, task, user, on-call flag and start and end date lists.
 */
package com.dalmefen.hospice.domain.requests

data class NewNonPatientTaskScheduleRequest (
    val onCall: Boolean,
    val locationId: String?,
    val taskId: String?,
    val userId: String?,
    val startDates: List<String>,
    val endDates: List<String>
)
