/*
 * Loads one page of additional measures for a patient within a date range. It passes the caller's
 * values straight to the injected vital-sign gateway and wraps whatever comes back in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.VitalSignGateway
import com.dalmefen.hospice.domain.models.AdditionalMeasures
import com.dalmefen.hospice.domain.models.PageParams
import org.koin.core.component.inject

class FetchAdditionalMeasuresUseCase : UseCase<FetchAdditionalMeasuresUseCase.Params, FetchAdditionalMeasuresUseCase.Response>() {

    private val gateway: VitalSignGateway by inject()

    override suspend fun execute(params: Params): Response {

        // Page and page length are unpacked from PageParams. The dates go through as the strings
        // the caller gave, with no parsing or checking here.
        val additionalMeasure = gateway.fetchAdditionalMeasuresData(
            params.patientId,
            params.startDate,
            params.endDate,
            params.pageParams.page,
            params.pageParams.pageLength
        )

        return Response(additionalMeasure)
    }

    data class Params(
        val pageParams: PageParams,
        val patientId: String,
        val startDate: String,
        val endDate: String
    )

    data class Response(
        val additionalMeasure: AdditionalMeasures
    )


}
