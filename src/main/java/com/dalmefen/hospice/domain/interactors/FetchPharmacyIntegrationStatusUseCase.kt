/*
 * Fetches the pharmacy integration status for one location by passing the location id to the
 * integration gateway and returning its result inside a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PharmacyIntegrationGateway
import com.dalmefen.hospice.domain.models.PharmacyIntegrationStatus
import org.koin.core.component.inject

class FetchPharmacyIntegrationStatusUseCase : UseCase<FetchPharmacyIntegrationStatusUseCase.Params, FetchPharmacyIntegrationStatusUseCase.Response>() {

    /**
     * Koin resolves this lazily, the first time execute reads it.
     */
    private val mGateway by inject<PharmacyIntegrationGateway>()

    override suspend fun execute(params: Params): Response {
        // Any exception from the gateway call leaves execute uncaught.
        val status = mGateway.getPharmacyIntegrationStatus(params.locationId)

        return Response(status)
    }

    data class Params(
            val locationId: String
    )

    data class Response(
            val status: PharmacyIntegrationStatus
    )
}
