/*
 * Keeps the app's OpenID/AppAuth authorization state: an AuthState is cached in memory and
 * persisted as JSON in the secure "AuthPrefs" store, next to a user-state string and a
 * registration token. Reads of stored values first migrate any entries still in the plain
 * preference store into the secure one. Login trades the authorization code from the redirect
 * Intent for tokens, and refresh sends a refresh-token request; both wrap AppAuth callbacks in
 * suspendCoroutine so callers can suspend on them. Logout blanks profile fields, marks the user
 * logged out, resets the auth state to its bare configuration and then clears the store.
 */
package com.dalmefen.hospice.util.auth

import android.content.Intent
import android.util.Log

import com.dalmefen.hospice.service.extension.getHospiceAuthorizationRequestIntent
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.exceptions.AuthenticationException
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.TokenResponse

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Collaborators are injected lazily through Koin, so each store and the AuthorizationService is
 * looked up on first access rather than when the helper is built.
 */
class AuthHelper : IAuthHelper, CoroutineScope, KoinComponent {

    private val mPreferenceStore: IPreferencesStore by inject()
    private val mSecurePreferences: ISecurePreferencesStore by inject()
    private val appDispatchers: IAppDispatchers by inject()

    private val mAuthService: AuthorizationService by inject()

    /**
     * Cache of the last loaded or saved state; getAuthState returns it without reading storage,
     * and only clearSavedAuthValues sets it back to null.
     */
    private var authLocalState : AuthState? = null
    /**
     * True while refreshAuthState is in flight; cleared by the token callback on a response or an
     * error, and by refreshAuthState's catch for any failure thrown there.
     */
    private var mIsRefreshingAuthState: Boolean = false
    private val job: Job = SupervisorJob()

    /**
     * Work launched in this scope runs on the IO dispatcher under one SupervisorJob, so a failing
     * child does not cancel its siblings.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.io() + job

    /**
     * A getter, so the named secure store is fetched again on every use instead of being held in a
     * field.
     */
    private val authStore: IPreferencesStore
        get() = mSecurePreferences.getStoreByName("AuthPrefs")

    private val profilePrefStore: IPreferencesStore
        get() = mSecurePreferences.getStoreByName("ProfilePrefStore")


    // Moves auth values from the plain preference store into the secure store
    private fun restoreAuthPrefsSecurely(){
        // Runs on every getUserState call and every uncached getAuthState call; once the entries
        // are gone the reads return null and only the removal commit is repeated.
        val preferencesStore = mPreferenceStore.getStoreByName("AuthPrefs")
        val authState = preferencesStore.getString("AuthState", null)
        val registerToken = preferencesStore.getString("RegistrationToken", null)
        val userState = preferencesStore.getString("UserState", null)

        authState?.let {
            try {
                // If parsing fails the stack trace is printed and nothing is saved to the secure
                // store for this key.
                val jsonAuthState = AuthState.jsonDeserialize(it)
                saveAuthState(jsonAuthState)
            }catch(e: Exception){
                e.printStackTrace()
            }
        }

        userState?.let {
            saveUserState(it)
        }

        // The plain-store entries are removed once they have been copied into the secure store.
        registerToken?.let { token ->
            saveRegistrationToken(token)
        }
        preferencesStore
            .edit()
            .remove("AuthState")
            .remove("RegistrationToken")
            .remove("UserState")
            .commitNow()
    }

    /**
     * A missing, empty or unparsable stored state makes getAuthState throw, and that is reported
     * here as not authenticated instead of propagating.
     */
    override fun isAuthenticated(): Boolean {
        return try {
            getAuthState().isAuthorized
        }catch (e: Exception) {
            return false
        }
    }

    override fun getAuthState(): AuthState {
       // After the first successful load, later calls skip both the migration and the storage
       // read.
       authLocalState?.let { return it }

       restoreAuthPrefsSecurely()
        // A missing key and an empty value both lead to the same AuthenticationException, which
        // callers such as isAuthenticated catch.
        val authState = authStore.getString("AuthState", "") ?: throw AuthenticationException("Not Authenticated")

        if (authState.isEmpty()){
            throw AuthenticationException("Not Authenticated")
        }

        try {
            // The parsed state is cached before it is returned; parse errors go to Crashlytics and
            // the log and then become the usual "Not Authenticated" exception.
            authLocalState = AuthState.jsonDeserialize(authState)
            return authLocalState!!
        }catch (e: Exception) {
            FirebaseCrashlyticsUtil.logCrashlyticsException(e)
            e.message?.let { Log.e("AuthHelper", it) }
            throw AuthenticationException("Not Authenticated")
        }
    }

    override fun getAuthorizationService(): AuthorizationService {
        return mAuthService
    }

    /**
     * The cache is updated even if the commit fails; the Boolean reports only whether the write to
     * storage succeeded.
     */
    override fun saveAuthState(authState: AuthState): Boolean {
        authLocalState = authState
        return authStore
            .edit()
            .putString("AuthState", authState.jsonSerializeString())
            .commitNow()
    }

    override fun saveRegistrationToken(token: String): Boolean {
        return authStore
            .edit()
            .putString("RegistrationToken", token)
            .commitNow()
    }

    /**
     * Any failure, including an exception resumed by the token callback, is rethrown through
     * AuthorizationRequestErrors.byString using only the message text, so the original exception
     * type is not kept.
     */
    override suspend fun refreshAuthState() {
        // The flag is cleared in the callback, on an unsupported client auth method, or on any
        // other failure.
        mIsRefreshingAuthState = true
        try {
            val currentState = getAuthState()
            // Fetched before suspending, so an unsupported client authentication method fails
            // before any token request is sent.
            val clientAuth = getClientAuthentication(currentState)
            suspendCoroutine<Unit> { continuation ->
                val callback = getTokenResponseCallback(currentState, continuation)
                getAuthorizationService().performTokenRequest(
                    currentState.createTokenRefreshRequest(),
                    clientAuth,
                    callback
                )
            }
        }catch (e: Exception) {
            mIsRefreshingAuthState = false
            throw AuthorizationException.AuthorizationRequestErrors.byString(e.message)
        }
    }

    override suspend fun onAuthorizationSuccess(intent: Intent) {
        val authorizationResponse = AuthorizationResponse.fromIntent(intent)
        val authorizationException = AuthorizationException.fromIntent(intent)
        val authState = AuthState(authorizationResponse, authorizationException)

        // When the Intent carries no authorization response the block is skipped and the function
        // returns normally with nothing saved.
        authorizationResponse?.let { response ->
            suspendCoroutine<Unit> { continuation ->
                getAuthorizationService()
                    .performTokenRequest(response.createTokenExchangeRequest()) { tokenResponse, authException ->
                        if (tokenResponse != null) {
                            // The state is saved and the user state set to "loggedIn" before the
                            // caller resumes, so the login is persisted by the time
                            // onAuthorizationSuccess returns.
                            authState.update(tokenResponse, authException)
                            saveAuthState(authState)
                            saveUserState("loggedIn")
                            continuation.resume(Unit)
                        }else if (authException != null) {
                            continuation.resumeWithException(authException)
                        }else {
                            continuation.resumeWithException(AuthenticationException("Login failed"))
                        }
                    }
            }
        }
    }

    /**
     * clearSavedAuthValues runs last and clears the whole secure auth store, including the entries
     * written by the two calls before it, and drops the cached state.
     */
    override suspend fun onLogoutSuccess() {
        invalidateUserPref()
        invalidateUserState()
        invalidateAuthState()
        clearSavedAuthValues()
        SessionUtil.clearAgencyInfo()
    }

    /**
     * Blanks the fields with empty strings instead of removing them, and writes asynchronously
     * through apply.
     */
    private fun invalidateUserPref() {
        profilePrefStore.edit()
            .putString("UserId", "")
            .putString("ClinicianName", "")
            .apply()
    }

    /**
     * Turns AppAuth's UnsupportedAuthenticationMethod into an AuthenticationException and clears
     * the refresh flag; the catch in refreshAuthState then clears it again and wraps the error.
     */
    private fun getClientAuthentication(currentState: AuthState): ClientAuthentication {
        return try {
            currentState.clientAuthentication
        }catch (e: ClientAuthentication.UnsupportedAuthenticationMethod) {
            mIsRefreshingAuthState = false
            throw AuthenticationException("Refresh access token failed")
        }
    }

    private fun getTokenResponseCallback(currentState: AuthState, continuation: Continuation<Unit>): AuthorizationService.TokenResponseCallback{
        return AuthorizationService.TokenResponseCallback { response: TokenResponse?, exception: AuthorizationException? ->
            if (response != null) {
                currentState.update(response, exception)
                // Holds the commit result, not a state; a failed write resumes the caller with an
                // exception even though the in-memory state was updated.
                val authState = saveAuthState(currentState)
                mIsRefreshingAuthState = false

                if (authState){
                    continuation.resume(Unit)
                }else {
                    continuation.resumeWithException(AuthenticationException("Save AuthState failed"))
                }
            } else if (exception != null) {
                mIsRefreshingAuthState = false
                FirebaseCrashlyticsUtil.logCrashlyticsException(exception)
                // On invalid_grant the stored state is reset to configuration only, so
                // isAuthenticated reports false until the next login.
                if (exception.code == AuthorizationException.TokenRequestErrors.INVALID_GRANT.code) {
                    invalidateAuthState()
                }
                continuation.resumeWithException(AuthenticationException("Please login"))
            } else {
                // Neither a response nor an error came back; the flag is cleared by
                // refreshAuthState's catch when this exception reaches it.
                continuation.resumeWithException(AuthenticationException("Refresh access token failed"))
            }
        }
    }

    override fun isRefreshingAuthState(): Boolean {
        return mIsRefreshingAuthState
    }

    /**
     * With no usable stored state this reports true, the same as isTokenNeedsRefresh.
     */
    override fun isRefreshTokenRequired(): Boolean {
        return try {
            getAuthState().needsTokenRefresh
        }catch (e: Exception) {
            true
        }
    }

    /**
     * Only the service configuration and any last registration response are kept, so the client
     * registration survives while tokens are dropped; with no configuration nothing is written,
     * and with no stored state the exception is swallowed.
     */
    override fun invalidateAuthState() {
        try {
            val authState = getAuthState()
            val authServiceConfig = authState.authorizationServiceConfiguration
            authServiceConfig?.let {
                val invalidState = AuthState(authServiceConfig)
                if (authState.lastRegistrationResponse != null) {
                    invalidState.update(authState.lastRegistrationResponse)
                }
                saveAuthState(invalidState)
            }
        }catch (e: Exception) {
            // Nothing to invalidate when there is no stored auth state
        }
    }

    override fun invalidateUserState() {
        saveUserState(("loggedOut"))
    }

    override fun getUserState(): UserState {
        // Migrates first so a value left in the plain store is found; with no stored value the
        // "notIdentified" default is mapped.
        restoreAuthPrefsSecurely()
        return UserState.getUserStateFromString(authStore.getString("UserState", "notIdentified") ?: "notIdentified")
    }

    override fun saveUserState(userState: String) {
        authStore.edit().putString("UserState", userState).commitNow()
    }

    override fun clearSavedAuthValues() {
        // The cache is cleared at once, while the store clear is applied asynchronously.
        authLocalState = null
        authStore.edit().clear().apply()
    }

    override fun getAuthorizationRequestIntent(request: AuthorizationRequest): Intent {
        return mAuthService.getHospiceAuthorizationRequestIntent(request)
    }

    /**
     * Each missing part falls back to an empty string; with no stored state idToken is "" and
     * isValid returns false.
     */
    override fun getInvalidateSessionParams(request: AuthorizationRequest): EndSessionParams {
        val emptyString = ""
        val idToken = try {
            getAuthState()?.idToken ?: emptyString
        } catch (e: AuthenticationException) {
            emptyString
        }

        val redirect = request.redirectUri.toString()
        val state = request.state ?: emptyString

       return EndSessionParams(idToken, redirect, state)
    }

    override suspend fun validateToken() {
        // performActionWithFreshTokens may refresh the tokens first; the callback then saves the
        // cached state, even when ex is set, before resuming with the error or Unit.
        suspendCoroutine<Unit> { continuation ->
            getAuthState()?.performActionWithFreshTokens(mAuthService, AuthState.AuthStateAction { accessToken, idToken, ex ->
                val authState = getAuthState()
                saveAuthState(authState)
                ex?.let {
                    continuation.resumeWithException(it)
                    return@AuthStateAction
                }

                continuation.resume(Unit)
            })
        }
    }

    override fun isTokenNeedsRefresh(): Boolean {
        return try {
            getAuthState().needsTokenRefresh
        }catch (e: Exception) {
            true
        }
    }

    data class EndSessionParams(val idToken: String, val redirect: String, val state: String) {
        /**
         * All three parts must be non-empty for the end-session request to be valid.
         */
        fun isValid(): Boolean {
            return idToken.isNotEmpty() && redirect.isNotEmpty() && state.isNotEmpty()
        }
    }

    companion object {
        private const val EMPTY_STRING = ""
    }
}
