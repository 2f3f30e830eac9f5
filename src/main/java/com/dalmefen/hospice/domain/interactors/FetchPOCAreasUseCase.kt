/*
 * Fetches a patient's plan-of-care areas by forwarding the patient id to
 * PlanOfCaresGateway.getPlanOfCareAreas and wrapping the list in Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PlanOfCaresGateway
import com.dalmefen.hospice.domain.models.POCArea
import org.koin.core.component.inject

class FetchPOCAreasUseCase: UseCase<FetchPOCAreasUseCase.Params, FetchPOCAreasUseCase.Response>() {

    data class Params(val patientId: String)
    data class Response(val areas: List<POCArea>)

    private val pocGateway: PlanOfCaresGateway by inject()

    override suspend fun execute(params: Params): Response {
        /**
         * The gateway's list is returned as is, without filtering or reordering.
         */
        return Response(pocGateway.getPlanOfCareAreas(params.patientId))
    }
}
