package com.dalmefen.hospice.util.auth

import android.content.Intent
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService

/**
 * Interface for defining contract of AuthHelper class
 */
interface IAuthHelper {

    /**
     * Determines if an auth token is required for the current user
     *
     * @return true if the auth token is required, false otherwise
     */
    fun isRefreshTokenRequired(): Boolean

    /**
     * Determines if a refresh to token is needed based on current auth state
     *
     * @return true if the refresh is needed, false otherwise
     */
    fun isTokenNeedsRefresh(): Boolean

    /**
     * Determines if the current user is authenticated
     *
     * @return true if the user is authenticated, false otherwise
     */
    fun isAuthenticated(): Boolean

    /**
     * Determines if a refresh to auth state is currently in progress based on current auth state
     *
     * @return true if an auth token refresh is currently in progress, false otherwise
     */
    fun isRefreshingAuthState(): Boolean

    /**
     * Retrieves the current user state
     *
     * @return current user state
     */
    fun getUserState(): UserState

    /**
     * Retrieves the current authorization state
     *
     * @return current authorization state
     */
    fun getAuthState(): AuthState

    /**
     * Retrieves the main authorization service
     *
     * @return authorization service
     */
    fun getAuthorizationService(): AuthorizationService

    /**
     * Saves the registration token for use with push notifications
     *
     * @param token registration token
     * @return true if value was written successfully
     */
    fun saveRegistrationToken(token: String): Boolean

    /**
     * Saves the current user state
     *
     * @param userState current user login/logout state
     */
    fun saveUserState(userState: String)

    /**
     * Called when Login is successful. This method updates AuthState and UserState.
     *
     * @param intent
     */
    suspend fun onAuthorizationSuccess(intent: Intent)

    /**
     * Called when Logout is successful.
     * This method clears AuthState and updates UserState to LoggedOut.
     */
    suspend fun onLogoutSuccess()

    /**
     * Validates the current authentication token, refreshing it if validation fails during the process
     */
    suspend fun validateToken()

    /**
     * Refreshes the current authentication token
     */
    suspend fun refreshAuthState()

    /**
     * Retrieves the authorization request intent (used to start the auth process)
     */
    fun getAuthorizationRequestIntent(
        request: AuthorizationRequest
    ): Intent

    /**
     * Gets necessary params to invalidate the current session
     */
    fun getInvalidateSessionParams(
        request: AuthorizationRequest
    ): AuthHelper.EndSessionParams?

    /**
     * Clear saved auth state and reset user to notIdentified
     */
    fun invalidateAuthState()

    /**
     * Clear saved user state data
     */
    fun clearSavedAuthValues()


    /**
     * Set current user state to loggedOut
     */
    fun invalidateUserState()

    /**
     * Saves the provided auth state object to persistent storage
     *
     * @param authState auth state object to persist
     */
    fun saveAuthState(authState: AuthState): Boolean
}
