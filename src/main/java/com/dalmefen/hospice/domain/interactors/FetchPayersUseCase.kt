/*
 * Fetches a patient's current payer list through the patients gateway, paged and sorted by values
 * the caller supplies, and wraps the result in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.PatientPayer
import org.koin.core.component.inject

class FetchPayersUseCase : UseCase<FetchPayersUseCase.Params, FetchPayersUseCase.Response>() {

    private val patientsGateway : PatientsGateway by inject()

    override suspend fun execute(params: Params): Response {
        // The gateway takes patientId first, unlike the field order in Params; sortBy is passed on
        // as a raw string and is not checked here.
        val currentPayerList = patientsGateway.getCurrentPayerList(
            params.patientId,
            params.pageParams,
            params.sortBy
        )

        return Response(currentPayerList)
    }

    data class Params(
        val pageParams: PageParams,
        val sortBy : String,
        val patientId : String
    )

    data class Response(val patientPayer: PatientPayer)
}
