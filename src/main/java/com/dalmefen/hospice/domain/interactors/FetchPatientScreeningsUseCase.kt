/*
 * Fetches one page of a patient's screenings from the screening gateway and returns the dataset
 * wrapped in a Response, passing the paging values through without checking them.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientScreeningGateway
import com.dalmefen.hospice.domain.models.ScreeningDataset
import org.koin.core.component.inject

class FetchPatientScreeningsUseCase : UseCase<FetchPatientScreeningsUseCase.Params,
        FetchPatientScreeningsUseCase.Response>() {

    private val gateway: PatientScreeningGateway by inject()

    override suspend fun execute(params: Params): Response {

        // The arguments are positional, so id, page and pageLength must stay in the gateway's
        // parameter order; swapping the two Ints would still compile.
        val screeningData = gateway.getPatientScreenings(
            params.id,
            params.page,
            params.pageLength
        )

        return Response(screeningData)
    }

    data class Params(
        val id: String,
        val page: Int,
        val pageLength: Int
    )

    data class Response(val screeningDataset: ScreeningDataset)
}
