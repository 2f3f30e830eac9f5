/*
 * Passes the consent id and then the patient id from Params to the gateway's refuseConsent. Koin
 * injects the gateway lazily on first use, and the use case returns nothing.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.ConsentGateway
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Records that the patient refused the consent.
 */
class RefuseConsentUseCase : UseCase<RefuseConsentUseCase.Params, Unit>(), KoinComponent {

    private val gateway: ConsentGateway by inject()

    override suspend fun execute(params: Params) {
        gateway.refuseConsent(params.consentId, params.patientId)
    }

    data class Params(val consentId: String, val patientId: String)
}
