/*
 * Fetches one patient's visits through the injected patients gateway, passing the patient id and
 * query map from Params unchanged, and wraps the list in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.Visit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchVisitsByPatientIdUseCase :
    UseCase<FetchVisitsByPatientIdUseCase.Params, FetchVisitsByPatientIdUseCase.Response>(),
    KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so a PatientsGateway binding must be registered
     * before execute runs.
     */
    private val patientsGateway:PatientsGateway by inject()

    override suspend fun execute(params: Params):Response {

          val data =  patientsGateway.fetchVisitsByPatientId(params.patientId, params.queryParams)
          return Response(data)
    }

    data class Params(
        val patientId: String,
        val queryParams:Map<String,String>
    )

    data class Response(
        val visits: List<Visit>
    )
}
