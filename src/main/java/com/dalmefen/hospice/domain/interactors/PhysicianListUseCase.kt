/*
 * Looks up physicians by name by handing the wrapped search request straight to the patients
 * gateway and returning its physician list unchanged inside a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.PhysicianList
import com.dalmefen.hospice.domain.requests.SearchPhysiciansRequest
import org.koin.core.component.inject

class PhysicianListUseCase : UseCase<PhysicianListUseCase.Params, PhysicianListUseCase.Response>() {

    /**
     * Koin resolves this lazily on first access, during the first execute call, so a gateway
     * binding must be registered by then.
     */
    private val gateway: PatientsGateway by inject()

    override suspend fun execute(params: Params): Response {
        val response = gateway.searchPhysiciansByName(params.request)
        return Response(response)
    }

    data class Params(val request: SearchPhysiciansRequest)

    data class Response(val responseModel: PhysicianList)
}
