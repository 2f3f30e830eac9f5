/*
 * Holds a medication search term, provider filter, patient and result limit.
 */
package com.dalmefen.hospice.domain.requests

data class SearchMedicationRequest(
    val term: String,
    val providerIds: List<String>,
    val patientId: String,
    val limit: Int,
)
