/*
 * Looks up physicians by name through the injected physicians gateway and returns the matching
 * list wrapped in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PhysiciansGateway
import com.dalmefen.hospice.domain.models.Physician
import org.koin.core.component.inject

class SearchPhysicianByNameUseCase :
    UseCase<SearchPhysicianByNameUseCase.Param, SearchPhysicianByNameUseCase.Response>() {
    private val gateway: PhysiciansGateway by inject()

    override suspend fun execute(params: Param): Response {

        // The name is passed as given, so matching rules and empty-name handling are left to the
        // gateway's searchByName.
        val physicians = gateway.searchByName(params.name)
        return Response(physicians)
    }

    data class Param(val name: String)

    data class Response(val physicians: List<Physician>)
}
