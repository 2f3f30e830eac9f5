/*
 * Fetches the saved form values for one consent: execute forwards the consent id to the consent
 * gateway as patientConsentId and returns the map unchanged inside Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.ConsentGateway
import org.koin.core.component.inject

class FetchFormModelByConsentIdUseCase : UseCase<FetchFormModelByConsentIdUseCase.Params, FetchFormModelByConsentIdUseCase.Response>() {

    private val gateway: ConsentGateway by inject()

    data class Params(
        val consentId: String
    )

    override suspend fun execute(params: FetchFormModelByConsentIdUseCase.Params): FetchFormModelByConsentIdUseCase.Response{
        val response = gateway.fetchFormModel(patientConsentId = params.consentId)
        return FetchFormModelByConsentIdUseCase.Response(
            formModel = response
        )
    }

    data class Response(
        val formModel: Map<String, Any?>
    )
}
