/*
 * Loads one page of symptom ratings for a patient within a date range. Params are forwarded to the
 * symptom-rating gateway, and its data set is wrapped in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.SymptomRatingGateway
import com.dalmefen.hospice.service.api.models.SymptomRatingsDataSet
import org.koin.core.component.inject

class FetchSymptomRatingsUseCase : UseCase<FetchSymptomRatingsUseCase.Params, FetchSymptomRatingsUseCase.Response>() {

    private val mGateway: SymptomRatingGateway by inject()

    /**
     * The arguments go in positional order (id, start, end, page, length), so a gateway signature
     * change must keep this order aligned.
     */
    override suspend fun execute(params: Params) =
            mGateway.getSymptomRatings(
                    params.patientId,
                    params.startDate,
                    params.endDate,
                    params.page,
                    params.pageLength
            ).let(::Response)

    /**
     * The dates stay strings and page numbers are not range-checked here; every value reaches the
     * gateway exactly as the caller supplied it.
     */
    data class Params(
            val patientId: String,
            val startDate: String,
            val endDate: String,
            val page: Int,
            val pageLength: Int
    )

    data class Response(val symptomRatings: SymptomRatingsDataSet)
}
