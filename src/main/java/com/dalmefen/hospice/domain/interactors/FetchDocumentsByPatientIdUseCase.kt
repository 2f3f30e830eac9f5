/*
 * Returns every document the patients gateway holds for one patient ID, wrapped in a response;
 * Koin resolves the gateway lazily on first use.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.Document
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchDocumentsByPatientIdUseCase :
    UseCase<FetchDocumentsByPatientIdUseCase.Params, FetchDocumentsByPatientIdUseCase.Response>(), KoinComponent {
    private val patientsGateway: PatientsGateway by inject()

    /**
     * The gateway's list is passed through as returned, with no null fallback, so its order and
     * any duplicates reach the caller unchanged.
     */
    override suspend fun execute(params: Params): Response = patientsGateway.getPatientsAllDocuments(params.patientId)
        .let {
            Response(it)
        }

    data class Params(
        val patientId: String
    )

    data class Response(
        val documents: List<Document>
    )
}
