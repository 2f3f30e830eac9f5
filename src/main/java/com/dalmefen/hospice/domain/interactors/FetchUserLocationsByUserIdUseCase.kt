/*
 * Fetches the locations for one user by passing the id to the users gateway and wrapping the
 * returned UserLocations in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.UsersGateway
import com.dalmefen.hospice.domain.models.UserLocations
import org.koin.core.component.inject

class FetchUserLocationsByUserIdUseCase : UseCase<FetchUserLocationsByUserIdUseCase.Params, FetchUserLocationsByUserIdUseCase.Response>() {

    data class Params(val userId: String)

    data class Response(val location: UserLocations)

    private val gateway: UsersGateway by inject()

    override suspend fun execute(params: Params): Response {
        /**
         * The id goes through unchanged; this method does no checking of its own.
         */
        return Response(gateway.fetchUserLocations(params.userId))
    }
}
