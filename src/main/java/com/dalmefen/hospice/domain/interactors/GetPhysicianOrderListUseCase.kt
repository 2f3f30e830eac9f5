/*
 * Looks up a patient's existing physician orders through the Koin-injected PatientsGateway and
 * wraps the gateway's result, unchanged, in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.PhysicianOrder
import org.koin.core.component.inject

class GetPhysicianOrderListUseCase : UseCase<GetPhysicianOrderListUseCase.Params, GetPhysicianOrderListUseCase.Response>() {

    private val gateway : PatientsGateway by inject()

    override suspend fun execute(params: Params): Response {
        val list = gateway.getExistingPhysicianOrder(params.patientId)
        return Response(list)
    }

    data class Params (val patientId: String)

    /**
     * The list is nullable, so callers must handle null as well as an empty list.
     */
    data class Response (val responseModel : List<PhysicianOrder>?)
}
