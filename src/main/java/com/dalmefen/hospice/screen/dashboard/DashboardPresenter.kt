/*
 * Drives the dashboard screen. On creation it does one of three things: in offline mode it warns
 * the user; for a restored screen it reloads permissions; for a fresh screen it initialises the
 * database and calls onCreatedLoad. In every case it then schedules offline sync, cleanup and
 * visit auto-download. User, profile and permission fetches go through injected use cases, with
 * I/O moved to appDispatcher.io() and results pushed back through the view. Failures end in retry
 * or logout dialogs, and their buttons route through checkUserPIN, which logs out when no PIN is
 * registered. takeSavedInstanceState must run before onCreated, because it sets the restored flag
 * that onCreated reads.
 */
package com.dalmefen.hospice.screen.dashboard

import android.content.Context
import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.exceptions.LogoutFailedException
import com.dalmefen.hospice.domain.exceptions.PermissionRequestFailedException
import com.dalmefen.hospice.domain.interactors.FetchCurrentUserUseCase
import com.dalmefen.hospice.domain.interactors.FetchPermissionsUseCase
import com.dalmefen.hospice.domain.interactors.FetchUserProfileUseCase
import com.dalmefen.hospice.domain.interactors.LogoutAuthUseCase
import com.dalmefen.hospice.domain.interactors.SaveUserClinicalPermissionByAccountProviderIdUseCase
import com.dalmefen.hospice.domain.interactors.SaveWorkOfflineStateUseCase
import com.dalmefen.hospice.domain.interactors.ToggleFirstRunUseCase
import com.dalmefen.hospice.screen.formbuilder.handlers.HospiceEnumHelper
import com.dalmefen.hospice.screen.pin.PinSecurityHelper
import com.dalmefen.hospice.service.autodownload.AutoDownloadManager
import com.dalmefen.hospice.service.database.interfaces.IDatabaseInitializer
import com.dalmefen.hospice.service.offline.OfflineUtility
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.exceptions.NoConnectivityException
import com.dalmefen.hospice.util.firebase.AnalyticsUtil
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import com.dalmefen.hospice.util.pin.IPinKeyStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthorizationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Bundle key under which the selected tab's ordinal is written and read back.
 */
const val SELECTED_ITEM = "selected_item"

/**
 * Fixed value getNumberOfRemainingPINAttempts reports whenever a PIN is registered; nothing here
 * decrements it.
 */
private const val MAX_PIN_ATTEMPTS = 5

class DashboardPresenter(
    private val view: DashboardContract.View
) : BasePresenter(view), KoinComponent, DashboardContract.Presenter {

    /**
     * Koin's inject delegates resolve lazily on first access, so a missing definition fails when
     * the field is first used, not when the presenter is built.
     */
    private val context: Context by inject()
    private val pinSecurityHelper: PinSecurityHelper by inject()
    private val pinKeyStore: IPinKeyStore by inject()

    private val databaseInitializer by inject<IDatabaseInitializer>()
    private val toggleFirstRunUseCase by inject<ToggleFirstRunUseCase>()

    private val mSaveWorkOfflineStateUseCase by inject<SaveWorkOfflineStateUseCase>()

    private val saveUserClinicalPermissionByAccountProviderIdUseCase by inject<SaveUserClinicalPermissionByAccountProviderIdUseCase>()
    private val fetchPermissionsUseCase by inject<FetchPermissionsUseCase>()
    internal val fetchCurrentUserUseCase by inject<FetchCurrentUserUseCase>()
    internal val logoutAuthUseCase by inject<LogoutAuthUseCase>()
    private val hospiceEnumHelper by inject<HospiceEnumHelper>()
    private val mAutoDownloadManager by inject<AutoDownloadManager>()
    internal val mFetchUserProfileUseCase by inject<FetchUserProfileUseCase>()

    /**
     * Becomes true only when takeSavedInstanceState receives a non-null bundle, and is never
     * reset; it sends onCreated down the permissions-only path and makes the failure dialogs log
     * out instead of showing the dashboard.
     */
    private var hasSavedInstanceState = false

    /**
     * Kept in step with the bottom menu and written to the bundle by onSaveInstanceState; HOME_TAB
     * until either changes it.
     */
    private var selectedDashboardTab = DashboardTab.HOME_TAB

    private fun hasSavedInstanceState(): Boolean = hasSavedInstanceState

    override fun onCreated() {
        super.onCreated()

        AnalyticsUtil.logDashboardScreen()
        if (isUpdateAvailable) {
            pinSecurityHelper.ignoreNextPinCheck()
        }

        // Offline mode fetches nothing: the user is warned and route visits are disabled, but the
        // background jobs below are still scheduled.
        if (isWorkOfflineModeEnabled()) {
            view.showDialog(
                getString(R.string.alert_exclamatory),
                getString(R.string.offline_mode_on_alert_message)
            )
            view.enableRouteVisitButton(false)
        } else {
            when {
                // A restored screen only reloads permissions; a fresh one first initialises the
                // database, then passes this coroutine's scope to onCreatedLoad.
                hasSavedInstanceState() -> launch { loadPermissions() }
                else -> launch {
                    initializeDatabase()
                    onCreatedLoad(this)
                }
            }
        }

        // Runs straight after the launch without waiting for it, in every branch.
        scheduleBackgroundJob()
    }

    private fun scheduleBackgroundJob() {
        OfflineUtility.scheduleOfflineAutoSyncWork(context)
        OfflineUtility.scheduleOfflineCleanupWork(context)

        mAutoDownloadManager.downloadVisitsIfAutoDownloadEnabled()
    }

    /**
     * Without internet or in offline mode it goes straight to the landing page; otherwise a
     * non-empty user id fetches permissions directly, while an empty one fetches the current user
     * first.
     */
    internal suspend fun loadPermissions() {
        if (hasInternet && !isWorkOfflineModeEnabled()) {
            val userId = getUserId()

            if (userId.isNotEmpty()) {
                fetchPermissions()
            } else {
                fetchCurrentUserThenPermissions()
            }
        } else {
            view.loadLandingPageData()
        }
    }

    /**
     * Fetches permissions for the current user id, then saves clinical permissions on the I/O
     * dispatcher; that save swallows its own errors, so only the fetch can reach the catch.
     * Loading is hidden on both paths before anything else is shown.
     */
    internal suspend fun fetchPermissions() {
        view.showLoading(isLoading = true)

        try {
            fetchPermissionsUseCase.execute(FetchPermissionsUseCase.Param(getUserId()))

            withContext(appDispatcher.io()) {
                saveUserClinicalPermissions()
            }

            view.showLoading(isLoading = false)
            view.loadLandingPageData()
        } catch (e: Exception) {
            view.showLoading(isLoading = false)

            // AuthorizationException logs out. PermissionRequestFailedException shows the dialog
            // with hasPermissions = false: retry refetches directly, and logout reloads
            // permissions if a PIN is registered, else logs out. Any other error sets
            // hasPermissions = true, and retry refetches the user behind the PIN check.
            when (e) {
                is AuthorizationException -> performLogout()
                is PermissionRequestFailedException -> view.showPermissionFailedDialog(
                    hasPermissions = false,
                    onRetryFetchClicked = { launch { fetchPermissions() } },
                    onLogoutClicked = {
                        // Even if they cancel, the next call retries the request,
                        // which shows the dialog again if it fails.
                        launch { checkUserPIN(::loadPermissions) }
                    }
                )
                else -> view.showPermissionFailedDialog(
                    hasPermissions = true,
                    onRetryFetchClicked = { launch { checkUserPIN(::fetchCurrentUserThenPermissions) } },
                    onLogoutClicked = {
                        launch {
                            // Example: a registered PIN gives 5 and a fresh screen keeps the flag
                            // false, so the dashboard fragment is shown; no PIN (-1) or a restored
                            // screen tries logging out.
                            val remainingPinAttempts = getNumberOfRemainingPINAttempts()
                            when {
                                remainingPinAttempts >= 0 && !hasSavedInstanceState -> view.renderDashboardFragment()
                                else -> performLogout()
                            }
                        }
                    }
                )
            }
        }
    }

    // Saves the clinical permissions of the user's account provider
    internal suspend fun saveUserClinicalPermissions() {
        // Failures are only logged at debug level, so callers never see an exception from this
        // save.
        try {
            saveUserClinicalPermissionByAccountProviderIdUseCase.execute(Unit)
        } catch (e: Exception) {
            Log.d(javaClass.simpleName, "Error fetching account meta info")
        }
    }

    /**
     * Reads the user id before fetching the current user, so the profile is fetched only when an
     * id was already known; when loadPermissions calls this with an empty id, only the user fetch
     * runs.
     */
    private suspend fun fetchCurrentUserThenPermissions() {
        view.showLoading(isLoading = true)

        try {
            withContext(appDispatcher.io()) {
                val userId = getUserId()

                fetchCurrentUserUseCase.execute(Unit)

                if (userId.isNotEmpty()) {
                    mFetchUserProfileUseCase.execute(FetchUserProfileUseCase.Param(userId, false))
                }
            }

            // Called outside the I/O block; fetchPermissions handles its own errors, so this catch
            // covers the user and profile fetches.
            fetchPermissions()
        } catch (e: Exception) {
            // An authorization failure logs out; any other error just hides loading, with no
            // dialog.
            when (e) {
                is AuthorizationException -> performLogout()
                else -> view.showLoading(isLoading = false)
            }
        }
    }

    /**
     * Signs out on the I/O dispatcher, then turns work-offline mode off and opens the login
     * screen, so the offline state is reset only after a successful sign-out. Exceptions other
     * than the two caught types propagate to the calling coroutine.
     */
    internal suspend fun performLogout() {
        try {
            view.showLoading(isLoading = true)

            withContext(appDispatcher.io()) {
                logoutAuthUseCase.execute(Unit)
            }

            mSaveWorkOfflineStateUseCase.execute(SaveWorkOfflineStateUseCase.Params(isEnabled = false))

            view.showLoading(isLoading = false)
            view.navigateToLoginScreen()
        } catch (e: LogoutFailedException) {
            view.showLoading(isLoading = false)

            // The failure reason goes to Crashlytics before the dialog, whose button retries
            // logout behind the PIN check.
            FirebaseCrashlyticsUtil.logCrashlyticsException(e.reason)

            view.showLogoutFailedDialog(
                logoutFailedState = LogoutFailedState.UnableToLogout,
                onLogoutClicked = { launch { checkUserPIN(::performLogout) } }
            )
        } catch (e: NoConnectivityException) {
            view.showLoading(isLoading = false)

            // Without connectivity, the button keeps the user on the dashboard when a PIN is
            // registered and the screen is fresh; otherwise it tries logging out again.
            view.showLogoutFailedDialog(
                logoutFailedState = LogoutFailedState.NoInternet,
                onLogoutClicked = {
                    launch {
                        val remainingPinAttempts = getNumberOfRemainingPINAttempts()
                        when {
                            remainingPinAttempts >= 0 && !hasSavedInstanceState -> view.renderDashboardFragment()
                            else -> performLogout()
                        }
                    }
                }
            )
        }
    }

    /**
     * Runs the action while the user still has a PIN to unlock with; once the PIN is gone (wiped
     * after too many wrong tries) the session can't be kept, so the user is logged out instead.
     */
    internal suspend fun checkUserPIN(action: suspend () -> Unit) {
        // Example: with a registered PIN the count is 5, so action runs; without one it is -1, and
        // performLogout runs instead.
        if (getNumberOfRemainingPINAttempts() >= 0) action() else performLogout()
    }

    /**
     * The PIN screen allows MAX_PIN_ATTEMPTS tries; -1 when no PIN is registered.
     */
    internal fun getNumberOfRemainingPINAttempts(): Int =
        if (pinKeyStore.hasUserRegisteredPin()) MAX_PIN_ATTEMPTS else -1

    /**
     * Fetches the signed-in user's profile (stored by the use case) and shows the landing page.
     * A failed fetch (offline, for one) is logged, so it neither crashes the app nor cancels the
     * other start-up loads.
     */
    internal suspend fun fetchUserProfileAndNotify() {
        try {
            withContext(appDispatcher.io()) {
                mFetchUserProfileUseCase.execute(FetchUserProfileUseCase.Param(getUserId(), false))
            }
        } catch (e: Exception) {
            Log.d(javaClass.simpleName, "Error fetching user profile")
        }
        view.loadLandingPageData()
    }

    /**
     * The account's configuration: its meta data and the provider's clinical settings.
     */
    internal suspend fun fetchConfiguration() {
        // saveUserClinicalPermissions catches its own errors, so this never throws from the save.
        withContext(appDispatcher.io()) {
            saveUserClinicalPermissions()
        }
    }

    override fun onLogoutRequested() {
        // Both outcomes of checkUserPIN end in performLogout here, with or without a registered
        // PIN.
        launch {
            checkUserPIN(::performLogout)
        }
    }

    internal suspend fun handleWhenDatabaseIsInitialized() {
        // Only when initDatabase reports success does it set orientation and elevation, mark the
        // first run with true and create the notification channel, in that order.
        if (databaseInitializer.initDatabase("database")) {
            view.renderOrientationAndElevation()

            toggleFirstRunUseCase.execute(ToggleFirstRunUseCase.Param(true))

            view.createNotificationChannel()
        }
    }

    override fun takeSavedInstanceState(bundle: Bundle?) {
        selectedDashboardTab = getSelectedTabItemInSavedInstanceState(bundle)
    }

    private fun getSelectedTabItemInSavedInstanceState(bundle: Bundle?): DashboardTab {
        // Example: a bundle holding 2 under SELECTED_ITEM restores SCHEDULES_TAB. A bundle without
        // the key restores HOME_TAB (ordinal 0) but still marks the screen restored. A null bundle
        // restores HOME_TAB and leaves the flag false.
        return bundle?.let {
            hasSavedInstanceState = true
            val ordinal = it.getInt(SELECTED_ITEM, DashboardTab.HOME_TAB.ordinal)
            DashboardTab.toEnum(ordinal) ?: DashboardTab.HOME_TAB
        } ?: DashboardTab.HOME_TAB
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // Only the ordinal is stored, so reordering DashboardTab changes which tab an existing
        // bundle restores.
        bundle.putInt(SELECTED_ITEM, selectedDashboardTab.ordinal)
    }

    override fun onBottomMenuItemSelected(dashboardTab: DashboardTab) {
        // Only records the tab so that it survives a saved-instance round trip.
        selectedDashboardTab = dashboardTab
    }
}
