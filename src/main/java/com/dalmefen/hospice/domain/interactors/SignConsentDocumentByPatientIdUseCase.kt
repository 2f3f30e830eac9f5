/*
 * Signs a patient's consent document by passing the consent id, patient id and asset-id request
 * straight to the consent gateway, returning nothing.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.ConsentGateway
import com.dalmefen.hospice.domain.requests.AssetIdRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SignConsentDocumentByPatientIdUseCase: UseCase<SignConsentDocumentByPatientIdUseCase.Params, Unit>(),
    KoinComponent {

    private val gateway: ConsentGateway by inject()

    override suspend fun execute(params: Params) {
        gateway.signConsent(params.consentId, params.patientId, params.assetIdRequest)
    }

    /**
     * Both ids are Strings, so swapping them still compiles; execute forwards them to signConsent
     * in consent-then-patient order.
     */
    data class Params(val consentId: String, val patientId: String, val assetIdRequest: AssetIdRequest)
}
