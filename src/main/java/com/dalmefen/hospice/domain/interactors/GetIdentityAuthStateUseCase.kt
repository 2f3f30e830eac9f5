/*
 * Decides whether the user proceeds as logged in or must go through identity authorization. A
 * logged-in user gets a token refresh and LoggedIn; any other state, or any exception during the
 * check or refresh, yields DispatchIntent carrying the authorization intent.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.states.IdentityAuthState
import com.dalmefen.hospice.service.api.services.IAuthIdentityService
import com.dalmefen.hospice.util.auth.IAuthHelper
import com.dalmefen.hospice.util.auth.UserState

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetIdentityAuthStateUseCase : UseCase<Unit, GetIdentityAuthStateUseCase.Response>(), KoinComponent {

    private val authHelper: IAuthHelper by inject()
    private val authIdentityService: IAuthIdentityService by inject()

    override suspend fun execute(params: Unit): Response {
        return try {
            if (authHelper.getUserState() == UserState.LoggedIn) {
                // The refresh runs before LoggedIn is returned, so a failed refresh takes the
                // authorization path in the catch.
                authIdentityService.refreshAuthToken()
                Response(IdentityAuthState.LoggedIn)
            } else {
                requestIdentityAuth()
            }
        } catch(exception: Exception) {
            exception.printStackTrace()
            // An exception thrown here is not caught and reaches the caller.
            requestIdentityAuth()
        }
    }

    private suspend fun requestIdentityAuth(): Response {
        val intent = authIdentityService.requestIdentityAuthorizationIntent()
        return Response(IdentityAuthState.DispatchIntent(intent))
    }

    data class Response(
        val identityAuthState: IdentityAuthState
    )
}
