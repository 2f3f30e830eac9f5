/*
 * Looks up the classifications for a generic drug id through the lookups gateway and returns them
 * as plain strings, passing the id through unchanged.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.LookupsGateway
import org.koin.core.component.inject

class FetchClassificationsUseCase :
    UseCase<FetchClassificationsUseCase.Params, FetchClassificationsUseCase.Response>() {
    /**
     * Resolved lazily by Koin on first access during execute.
     */
    private val lookupsGateway: LookupsGateway by inject()

    data class Params(val genericDrugId: String)

    data class Response(val classifications: List<String>)

    override suspend fun execute(params: Params): Response {
        return Response(lookupsGateway.fetchClassifications(params.genericDrugId))
    }
}
