/*
 * Sends a DME order for one patient to the injected patients gateway and wraps the gateway's Unit
 * result in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.AddDme
import org.koin.core.component.inject

class AddDmeUseCase: UseCase<AddDmeUseCase.Params, AddDmeUseCase.Response>() {

    private val patientsGateway by inject<PatientsGateway>()

    override suspend fun execute(params: Params): Response =
        Response(patientsGateway.addDme(params.patientId, params.patientOrder))

    data class Params(
        val patientId: String,
        val patientOrder: AddDme
    )

    /**
     * Holds only Unit, so a returned Response marks completion and carries no data.
     */
    data class Response(val response: Unit)
}
