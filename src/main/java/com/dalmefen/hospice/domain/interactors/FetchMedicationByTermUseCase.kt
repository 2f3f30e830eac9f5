/*
 * Searches medications by term by packing the caller's Params into a SearchMedicationRequest,
 * passing it to the Koin-injected MedicationGateway and wrapping the returned list in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.MedicationGateway
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.requests.SearchMedicationRequest
import org.koin.core.component.inject

class FetchMedicationByTermUseCase :
    UseCase<FetchMedicationByTermUseCase.Params, FetchMedicationByTermUseCase.Response>() {

    data class Params(
        val term: String,
        val providerIds: List<String>,
        val patientId: String,
        val limit: Int
    )
    data class Response(val medications: List<Medication>)
    private val gateway: MedicationGateway by inject()

    /**
     * Fields are copied one to one with no checks, so an empty term, empty providerIds or any
     * limit reaches the gateway unchanged, and nothing is saved.
     */
    override suspend fun execute(params: Params) = SearchMedicationRequest(
        term = params.term,
        providerIds = params.providerIds,
        patientId = params.patientId,
        limit = params.limit
    ).let {
        gateway.getMedicationsByTerm(it)
            .let { Response(it) }
    }
}
