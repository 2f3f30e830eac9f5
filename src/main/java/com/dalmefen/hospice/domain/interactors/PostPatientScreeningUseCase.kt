/*
 * Posts a patient screening. Execute sends the screened id to the screening gateway and returns
 * the id string the gateway gives back inside a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientScreeningGateway
import org.koin.core.component.inject

class PostPatientScreeningUseCase :
    UseCase<PostPatientScreeningUseCase.Params, PostPatientScreeningUseCase.Response>() {

    /**
     * Koin resolves this lazily, on first use.
     */
    private val gateway: PatientScreeningGateway by inject()

    override suspend fun execute(params: Params): Response {
        val patientId = gateway.postPatientScreening(params.screenedId)
        return Response(patientId)
    }

    data class Params(val screenedId: String)

    data class Response(val id: String)
}
