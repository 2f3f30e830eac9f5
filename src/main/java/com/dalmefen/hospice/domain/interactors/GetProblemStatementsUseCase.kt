/*
 * Loads a patient's plan-of-care problem statements from the Koin-injected PlanOfCaresGateway and
 * returns them, unfiltered, inside a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PlanOfCaresGateway
import com.dalmefen.hospice.model.patient.POCProblemStatement
import org.koin.core.component.inject

class GetProblemStatementsUseCase : UseCase<GetProblemStatementsUseCase.Params, GetProblemStatementsUseCase.Response>() {

    private val pocGateway : PlanOfCaresGateway by inject()

    override suspend fun execute(params: Params): Response {
        val list = pocGateway.getProblemStatements(params.patientId)
        return Response(list)
    }

    data class Params (val patientId: String)

    /**
     * Unlike the physician-order response, this list type is non-null, so callers need not handle
     * null here.
     */
    data class Response(val problemStatements : List<POCProblemStatement>)
}
