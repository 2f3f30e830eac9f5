/*
 * Looks up one physician by id through a gateway resolved from Koin and wraps the result in a
 * Response, all inside the suspending execute override of UseCase.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PhysiciansGateway
import com.dalmefen.hospice.domain.models.Physician
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchPhysicianDetailByIdUseCase :
    UseCase<FetchPhysicianDetailByIdUseCase.Params, FetchPhysicianDetailByIdUseCase.Response>(),
    KoinComponent {

    /**
     * Resolved lazily by Koin on first access, so a missing binding fails only when execute runs.
     */
    private val physiciansGateway: PhysiciansGateway by inject()

    override suspend fun execute(params: Params): Response {
        val physician = physiciansGateway.physicianDetails(params.physicianId)
        return Response(physician)
    }

    data class Params(val physicianId: String)

    data class Response(val physician: Physician)
}
