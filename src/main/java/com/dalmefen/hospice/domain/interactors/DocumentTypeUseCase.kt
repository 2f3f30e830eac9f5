/*
 * Fetches document types by passing the DocumentTypeRequest from Params unchanged to the
 * PatientsGateway and wrapping the returned list in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.service.api.models.DocumentTypeRequest
import com.dalmefen.hospice.service.api.models.DocumentTypeResponse
import org.koin.core.component.inject

class DocumentTypeUseCase : UseCase<DocumentTypeUseCase.Params, DocumentTypeUseCase.Response>() {

    private val gateway: PatientsGateway by inject()

    data class Params(val request: DocumentTypeRequest)

    /**
     * The list is nullable, so callers must handle a null result as well as an empty list.
     */
    data class Response(val responseModel: List<DocumentTypeResponse>?)

    override suspend fun execute(params: Params): Response {
        val responseModel = gateway.getDocumentType(params.request)
        return Response(responseModel)
    }
}
