/*
 * Passes a patient consent id to the consent gateway and returns the signed document it yields,
 * unchanged, in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.ConsentGateway
import com.dalmefen.hospice.domain.models.ConsentDocument
import org.koin.core.component.inject

class FetchConsentSignedDocumentByConsentIdUseCase : UseCase<FetchConsentSignedDocumentByConsentIdUseCase.Params, FetchConsentSignedDocumentByConsentIdUseCase.Response>() {

  /**
   * Resolved lazily from Koin on first access, so a missing binding fails at execute, not at
   * construction.
   */
  private val gateway: ConsentGateway by inject()

  override suspend fun execute(params: Params): Response {
    val document = gateway.fetchConsentSignedDocument(params.patientConsentId)
    return Response(document)
  }

  data class Params(val patientConsentId: String)

  data class Response(val document: ConsentDocument)
}
