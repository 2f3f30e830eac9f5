/*
 * Fetches a patient's plan-of-care problem statements for one discipline by passing both Params
 * fields to a Koin-injected gateway and returning its list unchanged in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PlanOfCaresGateway
import com.dalmefen.hospice.model.patient.POCProblemStatement
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchPlanOfCareByDisciplineUseCase :
    UseCase<FetchPlanOfCareByDisciplineUseCase.Params, FetchPlanOfCareByDisciplineUseCase.Response>(),
    KoinComponent {

    private val gateway by inject<PlanOfCaresGateway>()

    override suspend fun execute(params: Params): Response {
        // Both strings are forwarded as given, with no validation here, so whatever the gateway
        // returns, including an empty list, reaches the caller as is.
        val planOfCare =
            gateway.getPatientPlanOfCareByDiscipline(params.patientId, params.discipline)
        return Response(planOfCare)
    }

    data class Response(
        val planOfCare: List<POCProblemStatement>,
    )

    data class Params(
        val patientId: String,
        val discipline: String
    )
}
