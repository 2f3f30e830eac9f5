/*
 * Updates a patient consent's status by passing its id and the UpdateStatusRequest to the consent
 * gateway; because the result type is Unit, execute returns nothing once the gateway call
 * completes.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.ConsentGateway
import com.dalmefen.hospice.domain.requests.UpdateStatusRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateConsentStatusByPatientConsentIdUseCase :
    UseCase<UpdateConsentStatusByPatientConsentIdUseCase.Params, Unit>(), KoinComponent {
    /**
     * Koin resolves this lazily on first use.
     */
    private val gateway: ConsentGateway by inject()

    override suspend fun execute(params: Params) {
        gateway.updateStatus(params.patientConsentId, params.updateStatusRequest)
    }

    data class Params(
        val patientConsentId: String,
        val updateStatusRequest: UpdateStatusRequest
    )
}
