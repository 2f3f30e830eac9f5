/*
 * Passes a patient id and a problem-statement update request to the plan-of-care gateway, then
 * wraps the completion in a Response that carries Unit.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PlanOfCaresGateway
import com.dalmefen.hospice.domain.requests.UpdateProblemStatement
import kotlin.Unit
import org.koin.core.component.inject

class UpdateProblemStatementUseCase :
    UseCase<UpdateProblemStatementUseCase.Params, UpdateProblemStatementUseCase.Response>() {

    private val pocGateway: PlanOfCaresGateway by inject()

    override suspend fun execute(params: Params): Response {
        val patientId = params.patientId
        val request = params.request
        pocGateway.updateProblemStatement(patientId, request)
        // Nothing from the gateway call is returned; callers get an empty Response once the update
        // finishes, and any exception from the gateway propagates out of execute.
        return Response(Unit)
    }

    data class Params(
        val patientId: String,
        val request: UpdateProblemStatement
    )

    data class Response(val response: Unit)
}
