/*
 * Record of an infection task for a patient, with the user, times and status; the task fields are
 * var, while infectionStatus, status and errorMessage are val.
 */
package com.dalmefen.hospice.domain.models

data class Infection(
    var id: String = "",
    var patientId: String? = null,
    var taskName: String? = null,
    var startDate: String? = null,
    var userId: String? = null,
    var userFirstName: String? = null,
    var userLastName: String? = null,
    var timeIn: String? = null,
    var timeOut: String? = null,
    val infectionStatus: String? = null,
    val status: String? = null,
    val errorMessage: String? = null
)
