/*
 * Deletes one document of a patient by forwarding both ids from Params to the injected
 * DocumentGateway.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.DocumentGateway
import org.koin.core.component.inject

class DeleteDocumentUseCase : UseCase<DeleteDocumentUseCase.Params, DeleteDocumentUseCase.Response>() {
    /**
     * Use it as data on params @DeleteDocumentUseCase
     */
    data class Params(
            val patientId: String,
            val documentId: String
    )

    /**
     * Check it on @DeleteDocumentUseCase
     */
    data class Response(val response: Unit)

    private val mGateway: DocumentGateway by inject()

    override suspend fun execute(params: Params): Response {
        /**
         * The gateway call yields Unit, so Response carries no data and only signals that the
         * deletion returned without throwing.
         */
        return Response(mGateway.deleteDocument(params.patientId, params.documentId))
    }
}
