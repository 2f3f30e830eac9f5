/*
 * Fetches a patient's supplies by passing the id from Params to the patients gateway and wrapping
 * the resulting list in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.Supply
import org.koin.core.component.inject

class FetchSuppliesByPatientIdUseCase : UseCase<FetchSuppliesByPatientIdUseCase.Params, FetchSuppliesByPatientIdUseCase.Response>() {

    private val patientsGateway: PatientsGateway by inject()

    /**
     * The patient id is forwarded unchanged, so an empty or blank id reaches the gateway as is.
     */
    override suspend fun execute(params: Params) = params.patientId
            .let { patientsGateway.getSupplies(it) }
            .let(::Response)

    data class Params(val patientId: String)

    data class Response(val supplies: List<Supply>)
}
