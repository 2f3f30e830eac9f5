/*
 * Fetches the physicians tied to one patient through the patients gateway and returns them in a
 * Response as a list, despite the singular class name.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.Physician
import org.koin.core.component.inject

class FetchPhysicianByPatientIdUseCase : UseCase<FetchPhysicianByPatientIdUseCase.Params, FetchPhysicianByPatientIdUseCase.Response>() {

    private val patientsGateway by inject<PatientsGateway>()

    override suspend fun execute(params: Params): Response {
        // Any exception from the gateway call propagates straight out of execute, because nothing
        // here catches it.
        val physicians = patientsGateway.getPatientPhysicians(params.patientId)

        return Response(physicians)
    }

    data class Params(
            val patientId: String
    )

    data class Response(
            val physicians: List<Physician>
    )
}
