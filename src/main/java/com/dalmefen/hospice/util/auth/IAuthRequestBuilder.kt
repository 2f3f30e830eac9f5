package com.dalmefen.hospice.util.auth

import net.openid.appauth.AuthorizationRequest

/**
 * Login and logout requests share client settings but differ in endpoint, redirect and extra
 * parameters.
 */
interface IAuthRequestBuilder {

    /**
     * Generate AuthRequest for Login operation
     *
     * @return AuthorizationRequest
     */
    fun generateLoginRequest(): AuthorizationRequest

    /**
     * Generate AuthRequest for Logout operation
     *
     * @return AuthorizationRequest
     */
    fun generateLogoutRequest(): AuthorizationRequest
}
