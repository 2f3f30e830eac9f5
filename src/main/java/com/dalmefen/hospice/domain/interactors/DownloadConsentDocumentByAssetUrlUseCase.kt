/*
 * Fetches a consent document from a caller-supplied URL through the consent gateway and returns it
 * wrapped in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.ConsentGateway
import com.dalmefen.hospice.domain.models.ConsentDocument

class DownloadConsentDocumentByAssetUrlUseCase : UseCase<DownloadConsentDocumentByAssetUrlUseCase.Params,
    DownloadConsentDocumentByAssetUrlUseCase.Response>() {

    /**
     * Resolved from the Koin root scope on first use, under a lock, so concurrent first calls
     * share one instance.
     */
    private val gateway: ConsentGateway by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get<ConsentGateway>()
    }
    data class Params(
        val url: String
    )
    data class Response(
        val document: ConsentDocument
    )
    override suspend fun execute(params: Params): Response {
        val document = gateway.downloadConsentDocument(params.url)
        return Response(document)
    }
}
