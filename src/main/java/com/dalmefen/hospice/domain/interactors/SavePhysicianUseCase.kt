/*
 * Saves a patient's physician data: execute passes the patient ID and UpdatePhysicianRequest from
 * Params to the injected PatientsGateway, then wraps the returned UpdatePhysicianResponse in this
 * use case's own Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.UpdatePhysicianRequest
import com.dalmefen.hospice.domain.models.UpdatePhysicianResponse
import org.koin.core.component.inject

/**
 * @see UseCase
 */
class SavePhysicianUseCase : UseCase<SavePhysicianUseCase.Params, SavePhysicianUseCase.Response>() {

    /**
     * Resolved lazily through Koin on first access.
     */
    private val patientsGateway: PatientsGateway by inject()

    override suspend fun execute(params: Params): Response {
        val response = patientsGateway.savePhysician(
            patientId = params.patientId,
            req = params.req
        )
        // The gateway result is wrapped rather than returned directly, so callers see the use
        // case's Response type.
        return Response(response)
    }

    data class Params(
        val patientId: String,
        val req: UpdatePhysicianRequest
    )

    data class Response(val physicians: UpdatePhysicianResponse)
}
