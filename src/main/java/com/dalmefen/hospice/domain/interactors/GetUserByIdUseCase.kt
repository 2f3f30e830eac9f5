/*
 * Looks up one user by id through the injected UsersGateway and wraps it in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.UsersGateway
import com.dalmefen.hospice.domain.models.User
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetUserByIdUseCase : UseCase<GetUserByIdUseCase.Params, GetUserByIdUseCase.Response>(), KoinComponent {
    private val gateway by inject<UsersGateway>()

    override suspend fun execute(params: Params): Response {
        // Destructures Params through component1, taking its only property, userId.
        val (userId) = params
        // The not-null assertion throws NullPointerException if the gateway returns null, so
        // callers get an exception instead of a null user.
        val user = gateway.getUserById(userId)!!
        return Response(user)
    }

    data class Params(val userId: String)
    data class Response(val user: User)
}
