/*
 * Runs the OpenID sign-in lifecycle: it turns a login request into an authorization Intent, ends
 * the server session using parameters derived from a logout request, and refreshes or validates
 * tokens for a logged-in user. The injected request builder supplies the request objects, while
 * the auth helper, request wrapper and connectivity check come from the base remote service.
 * refreshAuthToken checks login state before connectivity, so a logged-out user gets an
 * authentication error even when offline.
 */
package com.dalmefen.hospice.service.api.services

import android.content.Intent
import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.exceptions.LoggedInOfflineException
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.auth.IAuthRequestBuilder
import com.dalmefen.hospice.util.auth.UserState
import com.dalmefen.hospice.util.exceptions.AuthenticationException
import com.dalmefen.hospice.util.exceptions.LogoutException
import net.openid.appauth.AuthorizationException
import org.koin.core.component.inject

class AuthIdentityServiceProvider : BaseRemoteService(), IAuthIdentityService {

    private val hospiceWebServices: HospiceWebServices by inject()
    private val mAuthRequestBuilder: IAuthRequestBuilder by inject()

    override suspend fun requestIdentityAuthorizationIntent(): Intent {
        val authRequest = mAuthRequestBuilder.generateLoginRequest()
        return mAuthHelper.getAuthorizationRequestIntent(authRequest)
    }

    override suspend fun endAuthSession() {
        val authRequest = mAuthRequestBuilder.generateLogoutRequest()

        val params = mAuthHelper.getInvalidateSessionParams(authRequest)
        // A missing or invalid parameter set fails before any network call is made.
        if (params == null || !params.isValid()) throw LogoutException()

        try {
            executeRequest {
                hospiceWebServices.provideAuthWebServices().endSession(
                    idTokenHint = params.idToken,
                    postLogoutRedirectUrl = params.redirect,
                    state = params.state,
                )
            }
        } catch (e: Exception) {
            // Authentication failures are rethrown unchanged so callers can still tell them apart;
            // any other exception is wrapped as a logout failure.
            when (e) {
                is AuthenticationException -> throw e
                else -> throw LogoutException(e)
            }
        }

    }

    @Throws(
        LoggedInOfflineException::class,
        AuthenticationException::class,
        AuthorizationException::class
    )
    override suspend fun refreshAuthToken() {
        // validate auth state
        if (mAuthHelper.getUserState() != UserState.LoggedIn) {
            throw AuthenticationException("Login is required")
        }
        // check for open internet connection
        try {
            checkInternetConnection()
        } catch (e: OfflineException) {
            throw LoggedInOfflineException()
        }
        // request refresh for auth tokens
        if (mAuthHelper.isTokenNeedsRefresh()) {
            Log.d(javaClass.simpleName, "Needs Token refresh")
            mAuthHelper.refreshAuthState()
        } else {
            mAuthHelper.validateToken()
        }
    }

}
