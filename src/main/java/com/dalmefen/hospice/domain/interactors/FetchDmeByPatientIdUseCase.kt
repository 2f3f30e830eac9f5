/*
 * Fetches the DME list for one patient ID from the patients gateway and wraps it unchanged in a
 * response; unlike the diagnoses lookup, it does not load the whole patient.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.DME
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchDmeByPatientIdUseCase : UseCase<FetchDmeByPatientIdUseCase.Params, FetchDmeByPatientIdUseCase.Response>(),
    KoinComponent {
    /**
     * Koin resolves this lazily, so a missing gateway binding fails on the first execute call
     * rather than at construction.
     */
    private val patientsGateway: PatientsGateway by inject()

    override suspend fun execute(params: Params): Response = patientsGateway.getPatientDmeList(params.patientId)
        .let {
            Response(it)
        }

    data class Params(
        val patientId: String
    )

    data class Response(
        val DMEs: List<DME>
    )
}
