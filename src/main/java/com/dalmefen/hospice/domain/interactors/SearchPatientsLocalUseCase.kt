/*
 * Searches patients through the injected gateway's searchPatient call with a term, a limit and an
 * offset, and wraps the returned list in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.Patient
import org.koin.core.component.inject

class SearchPatientsLocalUseCase :
    UseCase<SearchPatientsLocalUseCase.Params, SearchPatientsLocalUseCase.Response>() {

    private val mGateway: PatientsGateway by inject()

    override suspend fun execute(params: Params): Response {

        // Paging values go through unchanged, so any range checks rest with the gateway.
        val patients = mGateway.searchPatient(params.term, params.limit, params.offset)

        return Response(patients)
    }

    data class Params(val term: String, val limit: Int, val offset: Int)

    data class Response(val patients: List<Patient>)
}
