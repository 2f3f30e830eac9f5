/*
 * Describes a task update: scheduling fields, user and payer ids, and billing flags.
 */
package com.dalmefen.hospice.service.api.models

/**
 * Only endDate is nullable, and both dates are plain strings.
 */
data class UpdateTaskRaw(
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
