/*
 * One suspending, paged fetch of symptom ratings for a patient between two date strings.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.service.api.models.SymptomRatingsDataSet

interface SymptomRatingGateway {
    suspend fun getSymptomRatings(
        patientId: String,
        startDate: String,
        endDate: String,
        page: Int,
        pageLength: Int
    ): SymptomRatingsDataSet
}
