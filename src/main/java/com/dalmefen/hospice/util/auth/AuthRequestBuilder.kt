/*
 * Builds AppAuth AuthorizationRequests for login and logout. Each public method asks the injected
 * IAuthRequestParamBuilder for the endpoints, client id, response type and redirect that fit its
 * type. It then wraps them in an AuthorizationServiceConfiguration that has no registration
 * endpoint and builds the request. A login request adds the configured scope, and adds a prompt
 * only for users who are not signed in. A logout request adds the stored ID token as id_token_hint
 * when one exists. Koin resolves the injected dependencies lazily, on first use.
 */
package com.dalmefen.hospice.util.auth

import com.dalmefen.hospice.model.authentication.AuthorizationConfig
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Build AuthorizationRequests during different user-driven
 * auth processes like Login and Logout.
 */
internal class AuthRequestBuilder : IAuthRequestBuilder, KoinComponent {

    /**
     * Supplies the scope and the prompt, which only login requests use.
     */
    private val authorizationConfig: AuthorizationConfig by inject()

    /**
     * Gives the user state that decides the login prompt and the auth state whose ID token goes
     * into logout requests.
     */
    private val authHelper: IAuthHelper by inject()

    /**
     * Resolves endpoints and client settings for each request type.
     */
    private val authRequestParamBuilder: IAuthRequestParamBuilder by inject()

    /**
     * Generate AuthRequest for Login operation
     *
     * @return AuthorizationRequest
     */
    override fun generateLoginRequest(): AuthorizationRequest {
        val loginAuthParam =
            authRequestParamBuilder.generateParam(AuthRequestParamType.LOGIN)
        val authRequestBuilder = getLoginRequestBuilder(loginAuthParam)
        // The prompt is set only for NotIdentified or LoggedOut users; a LoggedIn or Unknown user
        // gets a request without one.
        if (authHelper.getUserState() is UserState.NotIdentified
            || authHelper.getUserState() is UserState.LoggedOut
        ) {
            authRequestBuilder.setPrompt(authorizationConfig.prompt)
        }
        return authRequestBuilder.build()
    }

    /**
     * Generate AuthRequest for Logout operation
     *
     * @return AuthorizationRequest
     */
    override fun generateLogoutRequest(): AuthorizationRequest {
        val logoutAuthParam =
            authRequestParamBuilder.generateParam(AuthRequestParamType.LOGOUT)
        return getLogoutRequestBuilder(logoutAuthParam).build()
    }

    /**
     * Initialize AuthorizationRequestBuilder with given parameters
     *
     * @param authRequestParam
     * @return AuthorizationRequest.Builder
     */
    private fun getLoginRequestBuilder(authRequestParam: AuthRequestParam): AuthorizationRequest.Builder {

        // Initialize additional parameters
        val params: MutableMap<String, String> = HashMap()

        // The third configuration argument is the registration endpoint, which is left null. The
        // params map stays empty, and a missing scope falls back to an empty string.
        return AuthorizationRequest.Builder(
            AuthorizationServiceConfiguration(
                authRequestParam.endpoint,
                authRequestParam.tokenEndpoint,
                null
            ),
            authRequestParam.clientId,
            authRequestParam.responseType,
            authRequestParam.redirect
        )
            .setAdditionalParameters(params)
            .setScopes(authorizationConfig.scope ?: EMPTY_STRING)
    }

    /**
     * Initialize AuthorizationRequestBuilder for a logout request
     *
     * @param authRequestParam
     * @return AuthorizationRequest.Builder
     */
    private fun getLogoutRequestBuilder(authRequestParam: AuthRequestParam): AuthorizationRequest.Builder {
        val params: MutableMap<String, String> = HashMap()
        // AppAuth's AuthState gives a null ID token when no token response has been stored.
        val idToken = authHelper.getAuthState().idToken
        // The hint is added only when a token exists; otherwise the logout request carries no
        // additional parameters.
        idToken?.let { idToken ->
            params[REQUEST_PARAM_ID_TOKEN_HINT] = idToken
        }

        return AuthorizationRequest.Builder(
            AuthorizationServiceConfiguration(
                authRequestParam.endpoint,
                authRequestParam.tokenEndpoint,
                null
            ),
            authRequestParam.clientId,
            authRequestParam.responseType,
            authRequestParam.redirect
        ).setAdditionalParameters(params)
    }

    companion object {
        private const val EMPTY_STRING = ""
        private const val NONCE_LENGTH = 20
        /**
         * Parameter name under which logout requests carry the current ID token.
         */
        private const val REQUEST_PARAM_ID_TOKEN_HINT: String = "id_token_hint"
        private const val REQUEST_PARAM_NONCE: String = "nonce"
    }
}
