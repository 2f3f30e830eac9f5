/*
 * Gets the asset URL for a consent: execute forwards the consent ID from Params to the
 * Koin-injected ConsentGateway and wraps its result, which may be null, in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.ConsentGateway
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Fetches the consent asset URL for given consent
 */
class FetchAssetUrlByConsentIdUseCase : UseCase<FetchAssetUrlByConsentIdUseCase.Params?, FetchAssetUrlByConsentIdUseCase.Response>(),
    KoinComponent {

    private val gateway by inject<ConsentGateway>()

    data class Params(
        val consentId: String
    )

    data class Response(
        val url: String?
    )

    override suspend fun execute(params: Params?): Response {
        // A null params throws NullPointerException here, before the gateway is reached.
        val assetUrl = gateway.fetchAssetUrl(params!!.consentId)
        return Response(assetUrl)
    }
}
