/*
 * Pairs a task id with the raw diagnoses to add under it.
 */
package com.dalmefen.hospice.domain.requests

import com.dalmefen.hospice.service.api.models.DiagnosisRaw

data class AddDiagnosisRequest(
    val associatedTaskId: String,
    val diagnoses: List<DiagnosisRaw>,
)
