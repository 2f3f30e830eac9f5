/*
 * Request body pairing an admission date string with a task id.
 */
package com.dalmefen.hospice.service.api.requests

data class AdmitPatient(
    val admissionDate: String,
    val taskId: String
)
