/*
 * Carries physician and patient ids, the physician's first and last name, and a schedule date
 * string.
 */
package com.dalmefen.hospice.domain.requests

data class CreatePhysicianOrderRequest(
    val physicianId: String,
    val patientId: String,
    val physicianLastName: String,
    val scheduleDate: String,
    val physicianFirstName: String,
)
