/*
 * Asks the consent gateway for the unsigned document of a consent, using both consent id and
 * patient id, and returns it in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.ConsentGateway
import com.dalmefen.hospice.domain.models.ConsentDocument
import org.koin.core.component.inject

class FetchConsentUnsignedDocumentByConsentIdUseCase :
    UseCase<FetchConsentUnsignedDocumentByConsentIdUseCase.Params, FetchConsentUnsignedDocumentByConsentIdUseCase.Response>() {
    private val gateway: ConsentGateway by inject()

    override suspend fun execute(params: Params): Response {
        // Argument order matters: both are Strings, so swapped ids would still compile.
        val document = gateway.fetchConsentUnsignedDocument(params.consentId, params.patientId)
        return Response(document)
    }

    data class Params(val consentId: String, val patientId: String)

    data class Response(val document: ConsentDocument)
}
