/*
 * Bundles a named order set for one patient and task, with string dates and its medications.
 */
package com.dalmefen.hospice.domain.requests

import com.dalmefen.hospice.domain.models.Medication

data class SaveOrderSetRequest(
    val patientId: String,
    val associatedTaskId: String,
    val name: String,
    val startDate: String,
    val discontinueDate: String,
    val medications: List<Medication>,
)
