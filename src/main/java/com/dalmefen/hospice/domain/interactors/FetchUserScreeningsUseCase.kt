/*
 * Fetches a page of a user's screenings: execute forwards id, page and page length unchanged to
 * the injected gateway and wraps its dataset in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.IUserScreeningsGateway
import com.dalmefen.hospice.domain.models.ScreeningDataset
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchUserScreeningsUseCase : UseCase<FetchUserScreeningsUseCase.Params, FetchUserScreeningsUseCase.Response>(),
        KoinComponent {

    /**
     * Koin resolves this lazily on first access in execute, so a binding must exist by then.
     */
    private val gateway: IUserScreeningsGateway by inject()

    override suspend fun execute(params: Params): Response {
        val screeningsDataSet = gateway.getUserScreenings(params.id, params.page, params.pageLength)
        return Response(screeningsDataSet)
    }

    data class Params(val id: String, val page: Int, val pageLength: Int)

    data class Response(val screeningDataset: ScreeningDataset)

}
