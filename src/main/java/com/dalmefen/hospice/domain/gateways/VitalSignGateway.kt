/*
 * Declares two suspending, paged fetches for a patient between two date strings, with identical
 * parameters but different result types.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.models.AdditionalMeasures
import com.dalmefen.hospice.domain.models.VitalSigns

interface VitalSignGateway {
    suspend fun fetchVitalSignData(
        patientId: String,
        startDate: String,
        endDate: String,
        page: Int,
        pageLength: Int
    ): VitalSigns

    suspend fun fetchAdditionalMeasuresData(
        patientId: String,
        startDate: String,
        endDate: String,
        page: Int,
        pageLength: Int
    ): AdditionalMeasures
}
