/*
 * Pairs a diagnosis list with one order id in a single request.
 */
package com.dalmefen.hospice.domain.requests

import com.dalmefen.hospice.domain.models.Diagnosis

data class UpdateDiagnosisRequest(
    val diagnoses: List<Diagnosis>,
    val orderId: String,
)
