/*
 * Decides where the app goes at startup. It either closes at the activity's request, or it
 * initializes Firebase, refreshes the auth state once connectivity is present or the user chooses
 * to retry, and then routes to biometrics, PIN, agency selection or login. takeIntent must run
 * before onCreated, because shouldExitApp throws when no intent is held. Dependencies are injected
 * lazily through Koin. Coroutines start on the UI dispatcher tied to the presenter's job and
 * switch to the IO dispatcher for the use-case calls that refresh auth and fetch the user.
 * checkAuthState is the shared routing entry, reached from onCreated, from the retry action of the
 * internet dialog and from onUpdateNotAvailable.
 */
package com.dalmefen.hospice.screen.splashscreen

import android.content.Context
import android.content.Intent
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.exceptions.LoggedInOfflineException
import com.dalmefen.hospice.domain.interactors.FetchCurrentUserUseCase
import com.dalmefen.hospice.domain.interactors.GetSecuredSharedPrefBooleanUseCase
import com.dalmefen.hospice.domain.interactors.GetSecuredSharedPrefStringUseCase
import com.dalmefen.hospice.domain.interactors.GetSharedPrefBooleanUseCase
import com.dalmefen.hospice.domain.interactors.RefreshAuthStateUseCase
import com.dalmefen.hospice.screen.pin.PinSecurityHelper
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

/**
 * Presenter for the splash screen.
 */
class SplashScreenPresenter(val mView: SplashScreenContract.View) : BasePresenter(mView),
    SplashScreenContract.Presenter, KoinComponent, CoroutineScope {

    private var intent: Intent? = null
    private val context: Context by inject()
    internal val pinSecurityHelper: PinSecurityHelper by inject()
    private val appDispatchers: IAppDispatchers by inject()
    internal val refreshAuthStateUseCase: RefreshAuthStateUseCase by inject()
    private val getSecuredSharedPrefBooleanUseCase: GetSecuredSharedPrefBooleanUseCase by inject()
    private val getSecuredSharedPrefStringUseCase: GetSecuredSharedPrefStringUseCase by inject()
    private val getSharedPrefBooleanUseCase: GetSharedPrefBooleanUseCase by inject()
    private val fetchCurrentUserUseCase: FetchCurrentUserUseCase by inject()

    /**
     * Coroutines launched from this presenter start on the UI dispatcher and are children of job,
     * so cancelling job cancels them.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    override fun takeIntent(intent: Intent) {
        this.intent = intent
    }

    /**
     * A missing extra yields false, but a missing intent throws, so the activity must hand its
     * intent over before onCreated.
     */
    private fun shouldExitApp(): Boolean = intent?.getBooleanExtra("exitApp", false)
        ?: throw IllegalStateException("Intent should be taken from the activity")


    override fun onCreated() {
        super.onCreated()

        if (shouldExitApp()) {
            mView.closeApp()
        } else {
            FirebaseApp.initializeApp(context)
            if (hasInternet) {
                checkAuthState()
            } else {
                // The dialog is shown inside launch so that it runs on the UI dispatcher; its
                // first callback retries the auth check and its second closes the app.
                launch {
                    mView.showDialogCheckInternet({
                        checkAuthState()
                    }, {
                        mView.closeApp()
                    })
                }
            }
        }
    }

    override fun onPinRegistered() {
        mView.navigateToDashboard()
    }

    override fun onUpdateNotAvailable() {
        checkAuthState()
    }

    internal fun hasBiometricsHardwareSupport(): Boolean = Utility.hasBiometricsHardwareSupport(context)

    /**
     * Each of these suspending readers passes a preference file and key to a use case and returns
     * the value of the result.
     */
    internal suspend fun isLocationSelected(): Boolean {
        val params = GetSecuredSharedPrefBooleanUseCase.Params("locations", "ProviderSelected")
        return getSecuredSharedPrefBooleanUseCase.execute(params).value
    }

    internal suspend fun isBiometricsRequired(): Boolean {
        val params = GetSharedPrefBooleanUseCase.Params("ProfilePrefs", "enableBiometrics")
        return getSharedPrefBooleanUseCase.execute(params).value
    }

    internal suspend fun getSecuredUserId(): String {
        val params = GetSecuredSharedPrefStringUseCase.Params("ProfilePrefStore", "UserId")
        return getSecuredSharedPrefStringUseCase.execute(params).value
    }

    internal fun checkAuthState() {
        // This runs before the coroutine starts, so it happens ahead of any navigation below.
        pinSecurityHelper.ignoreNextPinCheck()
        launch {
            try {
                withContext(appDispatchers.io()) {
                    // LoggedInOfflineException is swallowed, so an offline user who is already
                    // logged in still reaches the routing below. Any other exception escapes to
                    // the outer catch, which sends the user to login.
                    try {
                        refreshAuthStateUseCase.execute(Unit)
                    } catch (e: Exception) {
                        if (e !is LoggedInOfflineException) throw e
                    }
                }

                if (isLocationSelected()) {
                    // Biometrics is chosen only when the preference is enabled and the hardware
                    // supports it; if either is false, the user goes to PIN.
                    if (isBiometricsRequired() && hasBiometricsHardwareSupport()) {
                        mView.navigateToBiometrics()
                    } else {
                        mView.navigateToPin()
                    }
                } else {
                    val userId = getSecuredUserId()
                    // An empty stored user id triggers a network fetch of the user, while a stored
                    // id skips straight to agency selection.
                    if (userId.isEmpty()) {
                        fetchUserDetails()
                    } else {
                        pinSecurityHelper.disablePinCheck()
                        mView.navigateToSelectAgency()
                    }
                }
            } catch (e: Exception) {
                // A failure in the refresh or in any preference read ends at the login screen.
                mView.navigateToLogin()
            }
        }
    }

    internal suspend fun fetchUserDetails() {
        // This catch handles fetch failures before checkAuthState's outer catch can see them. A
        // failure shows a toast, or an empty toast when the message is null, and performs no
        // navigation.
        try {
            val user = withContext(appDispatchers.io()) {
                fetchCurrentUserUseCase.execute(Unit).currentUser
            }
            mUserId = user.id
            // Both paths into agency selection disable the PIN check before navigating.
            pinSecurityHelper.disablePinCheck()
            mView.navigateToSelectAgency()
        } catch (e: Exception) {
            mView.showToast(e.message ?: "")
        }
    }
}
