/*
 * Saves a patient's consent answers by passing the consent id and answer map unchanged to the
 * injected consent gateway.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.ConsentGateway
import org.koin.core.component.inject

class SaveConsentAnswerByConsentIdUseCase
    : UseCase<SaveConsentAnswerByConsentIdUseCase.Params, Unit>() {
    private val gateway: ConsentGateway by inject()
    override suspend fun execute(params: Params) {
        gateway.saveConsent(params.patientConsentId, params.answerMap)
    }
    // Answer values are typed Any, so nothing here checks their types before the gateway receives
    // them.
    data class Params(val patientConsentId: String, val answerMap: Map<String, Any>)
}
