/*
 * Posts a user screening by passing the screened id to the user screenings gateway. The string the
 * gateway returns becomes the Response id.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.IUserScreeningsGateway
import org.koin.core.component.inject

class PostUserScreeningsUseCase : UseCase<
        PostUserScreeningsUseCase.Params,
        PostUserScreeningsUseCase.Response>() {

    private val gateway: IUserScreeningsGateway by inject()

    override suspend fun execute(params: Params): Response {
        // An exception from the gateway propagates out of execute, because nothing in this method
        // catches it.
        val patientId = gateway.postUserScreening(params.screenedId)
        return Response(patientId)
    }

    data class Params(val screenedId: String)

    data class Response(val id: String)
}
