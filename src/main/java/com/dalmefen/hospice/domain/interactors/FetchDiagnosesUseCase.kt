/*
 * Looks up one patient through the injected patients gateway and returns just that patient's
 * diagnoses in a response object, dropping every other patient field.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.Diagnosis
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchDiagnosesUseCase : UseCase<FetchDiagnosesUseCase.Params, FetchDiagnosesUseCase.Response>(), KoinComponent {
    private val patientsGateway: PatientsGateway by inject()

    override suspend fun execute(params: Params): Response = patientsGateway.fetchById(params.patientId)
        .let {
            // A patient whose diagnoses are null yields an empty list, so the response never
            // carries null.
            Response(it.diagnoses ?: emptyList())
        }

    data class Params(
        val patientId: String
    )

    data class Response(
        val diagnoses: List<Diagnosis>
    )
}
