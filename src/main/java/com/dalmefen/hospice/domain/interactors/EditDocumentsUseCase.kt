/*
 * Edits one document of a patient by passing the patient id, the document id and the edit request
 * to the patients gateway, then wraps the gateway's DocSentRes reply in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.DocSentRes
import com.dalmefen.hospice.domain.models.EditDocumentRequest

class EditDocumentsUseCase : UseCase<EditDocumentsUseCase.Params, EditDocumentsUseCase.Response>() {

    /**
     * Fetched from the Koin root scope on first access only, and later calls reuse that instance.
     */
    private val patientsGateway: PatientsGateway by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get<PatientsGateway>()
    }

    data class Params(
        val patientId: String,
        val documentId: String,
        val req: EditDocumentRequest
    )

    data class Response(
        val documents: DocSentRes
    )

    override suspend fun execute(params: Params): Response {
        val res = patientsGateway.editDocument(
            params.patientId, params.documentId, params.req
        )
        return Response(res)
    }
}
