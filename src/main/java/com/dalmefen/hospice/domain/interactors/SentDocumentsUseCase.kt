/*
 * Sends a patient's document request to the server through the patients gateway and wraps whatever
 * the gateway returns in a Response for the caller.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.DocSentRequest
import com.dalmefen.hospice.domain.models.DocSentRes
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SentDocumentsUseCase: UseCase<SentDocumentsUseCase.Params, SentDocumentsUseCase.Response>(),
    KoinComponent {

    /**
     * Koin resolves this lazily on first access, so the gateway is looked up when execute first
     * runs rather than when the use case is built.
     */
    private val patientsGateway: PatientsGateway by inject()

    override suspend fun execute(params: Params): Response {
        val res = patientsGateway.sentDocumentToServer(params.patientId, params.req)
        return Response(res)
    }

    data class Params(val patientId: String, val req: DocSentRequest)
    data class Response(val documents: DocSentRes)
}
