/*
 * Drives the login screen: it checks for an app update on resume, asks for fine location
 * permission, then starts login. Login first refreshes the stored auth state off the main thread.
 * If the token cannot be refreshed, it reads the identity state and either launches the sign-in
 * intent or carries on as logged in. Once logged in, it fetches the current user, schedules enum
 * syncing and loads agencies to pick the next screen. The isAuthenticating flag blocks overlapping
 * attempts and is cleared when an attempt fails or is cancelled, and offline failures open the
 * dashboard when a PIN is registered.
 */
package com.dalmefen.hospice.screen.identitylogin

import android.Manifest
import android.content.Context
import android.content.Intent
import android.util.Log
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.exceptions.UnableToRefreshTokenException
import com.dalmefen.hospice.domain.interactors.FetchAgenciesUseCase
import com.dalmefen.hospice.domain.interactors.FetchCurrentUserUseCase
import com.dalmefen.hospice.domain.interactors.GetIdentityAuthStateUseCase
import com.dalmefen.hospice.domain.interactors.RefreshAuthStateUseCase
import com.dalmefen.hospice.domain.interactors.SaveAgencyToSharedPrefUseCase
import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.states.IdentityAuthState
import com.dalmefen.hospice.model.exceptions.ErrorException
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.domain.exceptions.LoggedInOfflineException
import com.dalmefen.hospice.screen.pin.PinSecurityHelper
import com.dalmefen.hospice.service.enums.EnumsSyncWorker
import com.dalmefen.hospice.util.firebase.AnalyticsUtil
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import com.dalmefen.hospice.util.pin.IPinKeyStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthorizationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class IdentityLoginPresenter(private val view: IdentityLoginContract.View) :
    BasePresenter(view),
    IdentityLoginContract.Presenter,
    KoinComponent {
    private val pinSecurityHelper by inject<PinSecurityHelper>()
    private val pinKeyStore by inject<IPinKeyStore>()
    private val fetchAgenciesUseCase by inject<FetchAgenciesUseCase>()
    private val fetchCurrentUserUseCase by inject<FetchCurrentUserUseCase>()
    private val refreshAuthStateUseCase by inject<RefreshAuthStateUseCase>()
    private val getIdentityAuthStateUseCase by inject<GetIdentityAuthStateUseCase>()
    private val saveAgencyToSharedPrefUseCase by inject<SaveAgencyToSharedPrefUseCase>()
    private val context: Context by inject()

    /**
     * Set to true before the login coroutine starts, and stays true after a successful navigation.
     * Only the failure, cancel and interactive-sign-in paths set it back to false.
     */
    private var isAuthenticating = false

    override fun onCreated() {
        super.onCreated()
        view.setAppVersion()

        // In the dev flavor, the permission and login path starts at creation without waiting for
        // an update result.
        if (isFlavorDev()) {
            onUpdateNotAvailable()
        }
    }

    override fun onResume() {
        super.onResume()

        // With offline work mode on, nothing runs here. Without internet, the dialog either
        // retries the update check or closes the app.
        when {
            isWorkOfflineModeEnabled() -> return
            hasInternet -> checkForUpdate(2)
            else -> launch { view.showDialogCheckInternet({ checkForUpdate(2) }, { view.closeApp() }) }
        }
    }

    /**
     * Proceed with the login process.
     */
    override fun onLoginButtonClicked() {
        // A second tap during an attempt in progress only shows the wait label again, so no second
        // coroutine is launched.
        if (isAuthenticating) {
            view.showWaitMessageLabel()
            return
        }

        view.showWaitMessageLabel()
        isAuthenticating = true

        launch {
            try {
                refreshAuthState()
                handleNavigationWhenLoggedIn()
            } catch (exception: Exception) {
                // A refresh failure is not treated as an error: it moves to the interactive
                // sign-in path, and every other exception is sorted by
                // handleAuthorizationException.
                if(exception is UnableToRefreshTokenException) {
                    onUnableToRefreshToken()
                } else {
                    handleAuthorizationException(exception)
                }
            }
        }
    }

    private suspend fun onUnableToRefreshToken() {
        // The flag is cleared before the sign-in intent is sent, so a later tap can start a new
        // attempt. Any state other than DispatchIntent or LoggedIn changes nothing on the view.
        isAuthenticating = false
        try {
            val identityAuthState = getIdentityAuthState()

            if(identityAuthState is IdentityAuthState.DispatchIntent) {
                view.navigateToIdentityLogin(identityAuthState.intent)
            } else if(identityAuthState == IdentityAuthState.LoggedIn) {
                handleNavigationWhenLoggedIn()
            }
        } catch (exception: Exception) {
            handleAuthorizationException(exception)
        }
    }

    override fun onLocationPermissionGranted() {
        onLoginButtonClicked()
    }

    override fun onUpdateNotAvailable() {
        when {
            // Granting the permission calls back into onLocationPermissionGranted, so every branch
            // ends in onLoginButtonClicked. On first run, the flag is written as false first, so
            // the branch is taken only once.
            !hasLocationPermission() -> view.requestLocationPermission()
            isFirstRun() -> {
                getDalmefenPrefsStore().edit().putBoolean("IsFirstRun", false).apply()
                onLocationPermissionGranted()
            }
            else -> {
                onLocationPermissionGranted()
            }
        }
    }

    override fun onAuthorizationSuccess(data: Intent) {
        launch {
            try {
                // The sign-in result intent is handed to mAuthHelper, and then the same post-login
                // path as a successful refresh runs.
                mAuthHelper.onAuthorizationSuccess(data)
                handleNavigationWhenLoggedIn()
            } catch (exception: Exception) {
                handleAuthorizationException(exception)
            }
        }
    }

    override fun onAuthorizationCancelled() {
        isAuthenticating = false
        view.showLoginLabel()
    }

    private fun isFirstRun() = getDalmefenPrefsStore().getBoolean("IsFirstRun", true)

    private fun hasLocationPermission() = hasDevicePermission(Manifest.permission.ACCESS_FINE_LOCATION)


    private suspend fun refreshAuthState() {
        withContext(appDispatcher.io()) {
            refreshAuthStateUseCase.execute(Unit)
        }
    }

    @Throws(ErrorException::class)
    private suspend fun fetchAgencies() {
        try {
            val agencies = withContext(appDispatcher.io()) {
                // Asks for the first page of 20 agencies with an empty search string.
                val response = fetchAgenciesUseCase.execute(FetchAgenciesUseCase.Params("", PageParams(1, 20)))
                return@withContext response.agencies.items
            }

            // For example, 1 agency is saved as the default and goes to locations, while 0 or 3
            // agencies go to the agency selection screen.
            if (agencies.size != 1) {
                view.navigateToSelectAgencyActivity()
            } else {
                saveDefaultAgency(agencies.first())
                view.navigateToLocationsActivity()
            }

        } catch (exception: Exception) {
            // Any failure, including one from saving or navigating, is rethrown as the same
            // ErrorException, so the original message is not passed on.
            throw ErrorException("No Agencies")
        }

        // Only reached when no exception is thrown; on failure, showLoginFailed hides the loading
        // instead.
        view.showLoading(false)
    }

    private suspend fun fetchCurrentUser(): FetchCurrentUserUseCase.Response =
        withContext(appDispatcher.io()) { fetchCurrentUserUseCase.execute(Unit) }

    private suspend fun saveDefaultAgency(agency: Agency) {
        withContext(appDispatcher.io()) {
            saveAgencyToSharedPrefUseCase.execute(SaveAgencyToSharedPrefUseCase.Params(agency))
        }
    }

    private suspend fun getIdentityAuthState(): IdentityAuthState = withContext(appDispatcher.io()) {
        getIdentityAuthStateUseCase.execute(Unit).identityAuthState
    }

    private suspend fun handleNavigationWhenLoggedIn() {
        // The login event is logged before the user fetch, so it is recorded even if the rest of
        // the login fails.
        AnalyticsUtil.logLogIn()

        try {
            view.showLoading(true)
            // The result is not used here; the call only has to succeed. If it throws, enums and
            // agencies are never requested.
            fetchCurrentUser()
            fetchAllEnum()
        } catch (exception: Exception) {
            // If the exception has no message, a default detail text is shown as the second toast.
            showLoginFailed(exception, exception.message ?: "Something went wrong when logging in.")
        }
    }

    /**
     * Logs the failure and puts the login screen back, with [detail] as a second toast when given.
     */
    private fun showLoginFailed(exception: Exception, detail: String? = null) {
        FirebaseCrashlyticsUtil.logCrashlyticsException(exception)
        // Clearing the flag lets the next tap start a fresh attempt instead of only showing the
        // wait label.
        isAuthenticating = false
        view.showLoading(false)
        view.showToast("Login failed. Please try again.")
        detail?.let { view.showToast(it) }
        view.showLoginLabel()
    }

    /**
     * Not suspending: it returns as soon as the coroutine is launched, so
     * handleNavigationWhenLoggedIn finishes before agencies are loaded.
     */
    private fun fetchAllEnum() {
        // Enums are fetched in the background by a scheduled worker
        EnumsSyncWorker.scheduleEnumsSyncWork(context)

        // This runs in its own coroutine, so a failure in fetchAgencies is caught here, not by the
        // try block in handleNavigationWhenLoggedIn.
        launch {
            try {
                fetchAgencies()
            } catch (exception: Exception) {
                showLoginFailed(exception)
            }
        }
    }

    private fun handleAuthorizationException(exception: Exception) {
        isAuthenticating = false

        // For AuthorizationException, the network-error constant is checked by equality first,
        // then internet reachability, and anything else is logged and shown as a generic failure
        // toast.
        if (exception is AuthorizationException) {

            if (exception == AuthorizationException.GeneralErrors.NETWORK_ERROR) {
                handleNetworkError()
            } else if (!hasInternet) {
                handleHasNoInternetError()
            } else {
                Log.e(TAG, "Authorization Error: ${exception.message}")
                view.showToast("Login failed. Please try again.")
            }

        } else if (exception is OfflineException || exception is LoggedInOfflineException) {
            handleNetworkError()
        } else {
            Log.e(TAG, "Authorization Error: ${exception.message}")
            view.showToast("Login failed. Please try again.")
        }

        // The login label is restored in every branch, including after navigating to the
        // dashboard.
        view.showLoginLabel()
    }

    private fun handleNetworkError() {
        // With a registered PIN, the PIN check is reset and the dashboard opens without online
        // login. Otherwise only a toast is shown and the user stays on this screen.
        if (pinKeyStore.hasUserRegisteredPin()) {
            view.showToast("Offline - Navigating to dashboard")
            pinSecurityHelper.resetPinCheck()
            view.navigateToDashboardActivity()
        } else {
            view.showToast("Offline - Not yet logged in!")
        }
    }

    private fun handleHasNoInternetError() {
        view.showCheckInternetConnectionMessage()
    }

    companion object {
        /**
         * Log tag used for authorization errors.
         */
        private const val TAG = "IdentityPresenter"
    }
}
