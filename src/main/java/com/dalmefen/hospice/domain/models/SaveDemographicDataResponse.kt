/*
 * Result of a demographic save, carrying only a non-null patient id.
 */
package com.dalmefen.hospice.domain.models

data class SaveDemographicDataResponse(
    val patientId: String,
)
