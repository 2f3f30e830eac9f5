/*
 * Holds the fields for updating a task: dates, assigned user, shift length, payer, custom ID and
 * call, billing and pay flags.
 */
package com.dalmefen.hospice.domain.requests

/**
 * No field has a default, and only endDate accepts null.
 */
data class UpdateTaskRequest(
    val taskId: String,
    val startDate: String,
    val endDate: String?,
    val userId: String,
    val shiftLength: Int,
    val patientPayerId: String,
    val customTaskId: String,
    val onCall: Boolean,
    val billable: Boolean,
    val payable: Boolean,
    val fromMobile: Boolean
)
