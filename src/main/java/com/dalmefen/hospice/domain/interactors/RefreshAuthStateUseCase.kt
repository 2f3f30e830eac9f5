package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.exceptions.LoggedInOfflineException
import com.dalmefen.hospice.domain.exceptions.UnableToRefreshTokenException
import com.dalmefen.hospice.service.api.services.IAuthIdentityService
import com.dalmefen.hospice.util.exceptions.AuthenticationException
import net.openid.appauth.AuthorizationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Refreshes (or validates) the stored auth tokens of the logged-in user.
 *
 * Being offline while logged in comes out as LoggedInOfflineException. A missing login or a
 * refresh the identity server refuses comes out as UnableToRefreshTokenException, so callers can
 * fall back to an interactive login.
 */
class RefreshAuthStateUseCase : UseCase<Unit, Unit>(), KoinComponent {

    private val authIdentityService: IAuthIdentityService by inject()

    @Throws(LoggedInOfflineException::class, UnableToRefreshTokenException::class)
    override suspend fun execute(params: Unit) {
        try {
            authIdentityService.refreshAuthToken()
        } catch (exception: AuthenticationException) {
            throw UnableToRefreshTokenException()
        } catch (exception: AuthorizationException) {
            throw UnableToRefreshTokenException()
        }
    }
}
