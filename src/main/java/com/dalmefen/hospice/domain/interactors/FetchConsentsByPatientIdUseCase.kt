/*
 * Fetches one page of a patient's consents: execute takes the patient id plus the page number and
 * length from Params, passes them to the ConsentGateway, and wraps whatever the gateway returns in
 * a Response without changing it.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.ConsentGateway
import com.dalmefen.hospice.domain.models.Consents
import com.dalmefen.hospice.domain.models.PageParams
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchConsentsByPatientIdUseCase :
    UseCase<FetchConsentsByPatientIdUseCase.Params, FetchConsentsByPatientIdUseCase.Response>(),
    KoinComponent {

    /**
     * Koin resolves this lazily on first access, so a ConsentGateway binding must be registered
     * before execute first runs.
     */
    private val gateway: ConsentGateway by inject()

    override suspend fun execute(params: Params): Response {
        return Response(
            consent = gateway.fetchPatientConsents(
                patientId = params.patientId,
                page = params.pageParams.page,
                pageLength = params.pageParams.pageLength
            )
        )
    }

    data class Params(val patientId: String, val pageParams: PageParams)

    data class Response(val consent: Consents)
}
