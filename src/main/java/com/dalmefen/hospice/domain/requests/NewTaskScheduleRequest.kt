/*
 * Schedule request tied to a patient and payer; taskId, patientId and patientPayerId are non-null,
 * while associatedTaskId and userId may be null.
 */
package com.dalmefen.hospice.domain.requests

data class NewTaskScheduleRequest (
    val associatedTaskId: String?,
    val taskId: String,
    val userId: String?,
    val patientId: String,
    val startDates: List<String>,
    val endDates: List<String>,
    val onCall: Boolean,
    val patientPayerId: String
)
