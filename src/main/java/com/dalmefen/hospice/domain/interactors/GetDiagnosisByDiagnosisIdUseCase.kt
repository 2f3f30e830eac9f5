/*
 * Fetches one diagnosis for one patient through the injected patients gateway and wraps it in a
 * Response; Params carries both ids, which are passed to the gateway unchanged.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.DiagnosisResponse

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetDiagnosisByDiagnosisIdUseCase  : UseCase<GetDiagnosisByDiagnosisIdUseCase.Params, GetDiagnosisByDiagnosisIdUseCase.Response>(), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so a PatientsGateway binding must be registered
     * before execute runs.
     */
    private val gateway: PatientsGateway by inject()

    override suspend fun execute(params: Params) : Response {
        val response = gateway.getDiagnosisByDiagnosisId(patientId = params.patientId, diagnosisId = params.diagnosisId)

        return Response(diagnosisModel = response)
    }

    data class Params(
        val patientId: String,
        val diagnosisId: String
    )

    data class Response(
        val diagnosisModel: DiagnosisResponse
    )
}
