/*
 * Resolves a patient consent id by passing the consent id and patient id to a Koin-injected
 * ConsentGateway and wrapping its string result in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.ConsentGateway
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchPatientConsentIdUseCase : UseCase<FetchPatientConsentIdUseCase.Params, FetchPatientConsentIdUseCase.Response>(), KoinComponent {

    /**
     * Lazily resolved from Koin on first use, so a missing ConsentGateway binding fails during
     * execute, not at construction.
     */
    private val gateway: ConsentGateway by inject()

    override suspend fun execute(params: Params): Response {
        return Response(gateway.fetchPatientConsentId(params.consentId, params.patientId))
    }

    data class Params(val consentId: String, val patientId: String)

    data class Response(val patientConsentId: String)
}
