/*
 * Searches DME items by name through the injected DmeGateway and wraps the returned list in a
 * Response, adding no filtering of its own.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.DmeGateway
import com.dalmefen.hospice.domain.models.DME
import org.koin.core.component.inject

class SearchDmeUseCase : UseCase<SearchDmeUseCase.Params, SearchDmeUseCase.Response>() {

    data class Params(val term: String)
    data class Response(val dmes: List<DME>)

    /**
     * Koin resolves this lazily on first access, so DmeGateway must be registered before execute
     * runs.
     */
    private val gateway: DmeGateway by inject()

    override suspend fun execute(params: Params): Response {
        val dmes = gateway.searchDmeByName(params.term)
        return Response(dmes)
    }

}
