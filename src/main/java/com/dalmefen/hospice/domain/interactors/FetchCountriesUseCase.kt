/*
 * Loads the country list from the lookups gateway and returns it wrapped in a Response. Nothing is
 * saved here, and since the use case takes no input, its parameter type is Unit.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.LookupsGateway
import com.dalmefen.hospice.domain.models.Country
import org.koin.core.component.inject

class FetchCountriesUseCase : UseCase<Unit, FetchCountriesUseCase.Response>() {

    private val gateway by inject<LookupsGateway>()

    override suspend fun execute(params: Unit): Response {
        return Response(gateway.fetchCountries())
    }

    data class Response(val countries: List<Country>)
}
