/*
 * Submits a physician order: execute hands the request from Params to the injected PatientsGateway
 * and wraps the CreatePhysicianOrderResponse the gateway returns in Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.CreatePhysicianOrderResponse
import com.dalmefen.hospice.domain.requests.CreatePhysicianOrderRequest
import org.koin.core.component.inject

class CreatePhysicianOrderUseCase : UseCase<CreatePhysicianOrderUseCase.Params, CreatePhysicianOrderUseCase.Response>() {
    /**
     * Use it as data on params @CreatePhysicianOrderUseCase
     */
    data class Params(val request: CreatePhysicianOrderRequest)

    /**
     * Check it on @CreatePhysicianOrderUseCase
     */
    data class Response(val responseModel: CreatePhysicianOrderResponse)

    private val gateway: PatientsGateway by inject()

    override suspend fun execute(params: Params): Response {
        /**
         * Nothing here catches a failure from the gateway, so any exception it throws leaves
         * execute before a Response is built.
         */
        val response = gateway.createPhysicianOrder(params.request)

        return Response(response)
    }
}
