/*
 * Searches wound locations by a term: execute forwards Params.searchTerm to the LookupsGateway and
 * returns the resulting list unchanged inside a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.LookupsGateway
import com.dalmefen.hospice.domain.models.WoundLocation
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchWoundLocationUseCase : UseCase<SearchWoundLocationUseCase.Params, SearchWoundLocationUseCase.Response>(),
    KoinComponent {
    /**
     * Koin injects this lazily, so a LookupsGateway binding must be registered before the first
     * execute call.
     */
    private val mGateway: LookupsGateway by inject()

    override suspend fun execute(params: Params): Response {
        val woundLocations = mGateway.searchWoundLocations(params.searchTerm)
        return Response(woundLocations)
    }


    data class Params(val searchTerm: String)
    data class Response(val woundLocations: List<WoundLocation>)
}
