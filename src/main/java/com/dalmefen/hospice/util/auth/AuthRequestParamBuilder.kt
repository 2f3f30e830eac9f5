/*
 * Turns the injected AuthorizationConfig into AuthRequestParam values. generateParam picks a
 * builder by type: login uses the authorization endpoint and redirect URI, and logout uses the
 * logout endpoint and logout URI. Both share the token endpoint, client id and response type, and
 * a missing client id or response type becomes an empty string.
 */
package com.dalmefen.hospice.util.auth

import android.net.Uri
import com.dalmefen.hospice.model.authentication.AuthorizationConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Build additional AuthRequest parameters depending on type
 */
internal class AuthRequestParamBuilder : IAuthRequestParamBuilder, KoinComponent {

    /**
     * Read on every call, so each generated param reflects the config as it is at that moment.
     */
    private val authorizationConfig: AuthorizationConfig by inject()

    /**
     * Generate LoginParam request for Login operation
     *
     * @return AuthRequestParam
     */
    private fun getLoginAuthRequestParam(): AuthRequestParam {
        // URI strings are parsed anew on each call; only clientId and responseType get a fallback.
        return AuthRequestParam(
            tokenEndpoint = Uri.parse(authorizationConfig.tokenEndpointUri),
            clientId = authorizationConfig.clientId ?: EMPTY_STRING,
            responseType = authorizationConfig.responseType ?: EMPTY_STRING,
            endpoint = Uri.parse(authorizationConfig.authorizationEndpointUri),
            redirect = Uri.parse(authorizationConfig.redirectUri)
        )
    }

    /**
     * Generate LoginParam request for Logout operation
     *
     * @return AuthRequestParam
     */
    private fun getLogoutAuthRequestParam(): AuthRequestParam {
        // Differs from the login param only in its endpoint and redirect values.
        return AuthRequestParam(
            tokenEndpoint = Uri.parse(authorizationConfig.tokenEndpointUri),
            clientId = authorizationConfig.clientId ?: EMPTY_STRING,
            responseType = authorizationConfig.responseType ?: EMPTY_STRING,
            endpoint = Uri.parse(authorizationConfig.logoutEndpointUri),
            redirect = Uri.parse(authorizationConfig.logoutUri)
        )
    }

    /**
     * Build AuthRequestParam depending on user intent
     *
     * @param paramType
     * @return AuthRequestParam
     */
    override fun generateParam(paramType: AuthRequestParamType): AuthRequestParam {
        // The when has no else branch, so adding a new AuthRequestParamType stops compilation
        // until it gets a branch here.
        return when (paramType) {
            AuthRequestParamType.LOGIN -> getLoginAuthRequestParam()
            AuthRequestParamType.LOGOUT -> getLogoutAuthRequestParam()
        }
    }

    companion object {
        /**
         * Fallback for a missing client id or response type.
         */
        private const val EMPTY_STRING = ""
    }
}
