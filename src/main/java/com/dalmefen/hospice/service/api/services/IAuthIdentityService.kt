/*
 * Declares identity operations: refreshing the auth token, obtaining an Intent that starts
 * identity authorization, and ending the auth session. The refresh can fail offline or with
 * authentication or AppAuth authorization errors.
 */
package com.dalmefen.hospice.service.api.services

import android.content.Intent

import com.dalmefen.hospice.domain.exceptions.LoggedInOfflineException
import com.dalmefen.hospice.util.exceptions.AuthenticationException

import net.openid.appauth.AuthorizationException

interface IAuthIdentityService {
    @Throws(LoggedInOfflineException::class, AuthenticationException::class, AuthorizationException::class)
    suspend fun refreshAuthToken()

    suspend fun requestIdentityAuthorizationIntent(): Intent

    suspend fun endAuthSession()
}
