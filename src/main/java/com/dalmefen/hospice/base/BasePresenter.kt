/*
 * Base presenter that screens extend for shared dependencies, lifecycle handling, stored profile
 * data and the in-app update flow. Dependencies are injected lazily through Koin. Coroutines run
 * in this presenter's own scope on the UI dispatcher and stop when onDestroy cancels the shared
 * job. The update path goes from checkForUpdate to the Play Store check, then to view dialogs
 * whose buttons call back into checkForUpdate or closeApp. Preference flags read here are written
 * by other members, such as saveAvailableUpdate.
 */
package com.dalmefen.hospice.base

import android.content.DialogInterface
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.configs.IBuildConfig
import com.dalmefen.hospice.domain.interactors.CheckForUpdateFromPlayStoreUseCase
import com.dalmefen.hospice.domain.interactors.SaveAppUpdateNavigationStateUseCase
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.model.exceptions.ExternalNavigationException
import com.dalmefen.hospice.service.api.services.IAuthIdentityService
import com.dalmefen.hospice.util.auth.IAuthHelper
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import com.dalmefen.hospice.util.net.INetworkStatus
import com.dalmefen.hospice.util.net.NetworkState
import com.dalmefen.hospice.util.permission.IPermissionChecker
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import com.dalmefen.hospice.util.res.IResourceProvider
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.InstallErrorCode
import com.google.android.play.core.install.model.UpdateAvailability

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.ZonedDateTime

/**
 * The view is nullable, so every view call is made with a safe call and does nothing when the view
 * is absent.
 */
open class BasePresenter(mView: BaseView?) : Presenter, KoinComponent, CoroutineScope {

    private val mPermissionChecker: IPermissionChecker by inject()
    val resourceProvider: IResourceProvider by inject()
    val mPreferenceStore: IPreferencesStore by inject()
    val mSecurePreferences: ISecurePreferencesStore by inject()
    val mNetworkStatus: INetworkStatus by inject()
    val mAuthHelper: IAuthHelper by inject()
    val mAuthIdentityService: IAuthIdentityService by inject()
    val appDispatcher: IAppDispatchers by inject()
    val saveAppUpdateNavigationStateUseCase: SaveAppUpdateNavigationStateUseCase by inject()
    val buildConfig: IBuildConfig by inject()
    val checkForUpdateFromPlayStoreUseCase: CheckForUpdateFromPlayStoreUseCase by inject()

    private val mView: BaseView?
    val job: Job = SupervisorJob()
    /**
     * An empty string means the id has not been loaded yet. getUserId fills it from secure
     * preferences, and storeUser overwrites it.
     */
    var mUserId: String = ""
    val hasInternet: Boolean get() = mNetworkStatus.isConnected()
    /**
     * Reads the flag that saveAvailableUpdate writes to the same "updatePrefs" store, defaulting
     * to false.
     */
    val isUpdateAvailable: Boolean get() = getStoreByName("updatePrefs").getBoolean("isUpdateAvailable", false)

    init {
        this.mView = mView
    }

    /**
     * The getter is re-evaluated on each access but always combines the same job, so cancelling it
     * covers every coroutine launched here.
     */
    override val coroutineContext: CoroutineContext
    get() = appDispatcher.ui() + job

    override fun onCreated() {

    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onResume() {
        // The banner shows when work-offline mode is on or there is no connection, and hides only
        // when both are false.
        mView?.showOrHideOfflineBanner(isWorkOfflineModeEnabled() || !hasInternet)
    }

    override fun onPause() {
        mView?.dismissDialog()
    }

    override fun onDestroy() {
        // Cancel the job first so pending update checks or saves do not touch the view after
        // teardown.
        job.cancel()
        mView?.showLoading(false)
        mView?.dismissDialog()
    }

    override fun onNetworkStateChanged(state: NetworkState) {
        //Do nothing by default
    }

    override fun onUpdateNotAvailable() {
        //Do nothing by default
    }

    override fun saveNavigateToPlayStoreState() {
        // Runs on the UI dispatcher inside this scope, so the save is dropped if the presenter is
        // destroyed first.
        launch {
            saveAppUpdateNavigationStateUseCase.execute(SaveAppUpdateNavigationStateUseCase.Params(true))
        }
    }

    fun isWorkOfflineModeEnabled(): Boolean {
        return getStoreByName("ProfilePrefs").getBoolean("enabledWorkOfflineMode", false)
    }

    fun getString(@StringRes res: Int): String {
        return resourceProvider.getString(res)
    }

    fun hasDevicePermission(permission: String): Boolean {
        return mPermissionChecker.hasPermission(permission)
    }

    protected fun getStoreByName(name: String): IPreferencesStore {
        return mPreferenceStore.getStoreByName(name)
    }

    /**
     * A missing token yields an empty string rather than null, so callers must treat "" as "no
     * token".
     */
    protected fun getRegistrationToken(): String {
        return mSecurePreferences.getStoreByName("AuthPrefs").getString(
            "RegistrationToken",
            null
        ) ?: ""
    }

    fun getStoredClinicianName(): String {
        return mSecurePreferences.getStoreByName("ProfilePrefStore")
            .getString("ClinicianName", "") ?: ""
    }

    protected fun getDalmefenPrefsStore(): IPreferencesStore {
        return getStoreByName("DalmefenPrefs")
    }

    fun getUserId(): String {
        // Lazy cache: the secure store is read only while the cached id is empty, so a stored
        // empty id is re-read on every call.
        if (mUserId.isEmpty()) {
            mUserId = mSecurePreferences.getStoreByName("ProfilePrefStore")
                .getString(
                    "UserId",
                    ""
                ) ?: ""
        }
        return mUserId
    }

    /* This function save user id and clinician name */
    fun storeUser(user: User) {
        // An empty id skips both writes, leaving the cached id and stored clinician name
        // unchanged. Otherwise the name is saved as "first last" with a single space.
        if (user.id.isNotEmpty()) {
            this.mUserId = user.id
            mSecurePreferences.getStoreByName("ProfilePrefStore").edit()
                .putString("UserId", mUserId).putString(
                    "ClinicianName",
                    "${user.firstName} ${user.lastName}"
                ).apply()
        }
    }

    fun isFlavorDev(): Boolean {
        return buildConfig.isBuildTypeForDev
    }

    fun checkForUpdate(updateAvailabilityType: Int) {
        // Branch order matters. Manual-update debug mode wins over the other flags, and the second
        // flag reports no update. The Play Store check runs only for production builds, and any
        // other build does nothing.
        when {
            buildConfig.isManualUpdateDebugMode -> mView?.showDialogManualUpdate()
            buildConfig.isBuildTypeForKobiton -> onUpdateNotAvailable()
            buildConfig.isBuildTypeForProduction -> {
                if (hasInternet) {
                    // Only UPDATE_AVAILABLE triggers the check; any other availability value is
                    // ignored.
                    when (updateAvailabilityType) {
                        UpdateAvailability.UPDATE_AVAILABLE -> {
                            launch {
                                // Any InstallException is logged and turned into false, so the
                                // update dialog is still dismissed and no manual-update dialog is
                                // shown.
                                val hasAnUpdate = try {
                                    val response = checkForUpdateFromPlayStoreUseCase.execute(Unit)
                                    response.hasAnUpdate
                                } catch (e: InstallException) {
                                    FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                                    when (e.errorCode) {
                                        // Play Store missing and app-not-owned share one toast;
                                        // other error codes are only printed.
                                        InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND,
                                        InstallErrorCode.ERROR_APP_NOT_OWNED -> {
                                            mView?.toastPlayStoreNotFound()
                                        }

                                        InstallErrorCode.ERROR_INSTALL_NOT_ALLOWED -> {
                                            mView?.toastInstallNotAllowed()
                                        }

                                        else -> {
                                            e.printStackTrace()
                                        }
                                    }
                                    false
                                }
                                // The update dialog is dismissed in both outcomes, before the
                                // manual-update dialog may be shown.
                                mView?.dismissUpdateDialog()
                                if (hasAnUpdate) {
                                    mView?.showDialogManualUpdate()
                                }
                            }
                        }
                    }
                } else {
                    // Offline: the positive button retries with UPDATE_AVAILABLE, so the retry
                    // runs the Play Store check even if the first call passed another value. The
                    // negative button closes the app.
                    launch {
                        mView?.showDialogCheckInternet(
                            positive = {
                                checkForUpdate(UpdateAvailability.UPDATE_AVAILABLE)
                            },
                            negative = {
                                mView!!.closeApp()
                            }
                        )
                    }
                }
            }
        }
    }

    private fun showDialogManualUpdate() {
        mView?.showDialogManualUpdate()
    }

    private fun navigateToPlayStore() {
        // If the view cannot open the store, the failure is logged to Crashlytics and a toast is
        // shown instead of the exception propagating.
        try {
            mView?.navigateToPlayStore()
        } catch (e: ExternalNavigationException) {
            FirebaseCrashlyticsUtil.logCrashlyticsException(e)
            mView?.showToast(R.string.failed_to_navigate_to_playstore)
        }
    }

    private fun showDialogCheckBatteryAndDiskSpace() {
        mView?.showDialogCheckBatteryAndDiskSpace { dialog, buttonPressed ->
            when (buttonPressed) {
                DialogInterface.BUTTON_POSITIVE -> retryUpdateCheck(dialog)
                DialogInterface.BUTTON_NEGATIVE -> closeApp(dialog)
            }
        }
    }

    private fun retryUpdateCheck(dialog: DialogInterface) {
        // The dialog is dismissed before retrying, so the next dialog from checkForUpdate does not
        // stack on top of it.
        dialog.dismiss()
        if (hasInternet) {
            checkForUpdate(UpdateAvailability.UPDATE_AVAILABLE)
        } else {
            launch {
                mView?.showDialogCheckInternet(
                    positive = {
                        checkForUpdate(UpdateAvailability.UPDATE_AVAILABLE)
                    },
                    negative = {
                        closeApp(it)
                    }
                )
            }
        }
    }

    override fun onPlayStoreUpdateResult() {
        mView?.dismissUpdateDialog()
    }

    fun closeApp(dialog: DialogInterface?) {
        dialog?.dismiss()
        mView?.closeApp()
    }

    /**
     * Maps Play Core install errors to dialogs. Internal or API-unavailable errors fall back to
     * the manual-update dialog, and install-not-allowed asks the user to check battery and disk
     * space. Other codes and non-install exceptions are ignored.
     */
    override fun installExceptionHandler(exception: Exception) {
        when (exception) {
            is InstallException -> {
                when (exception.errorCode) {
                    InstallErrorCode.ERROR_INTERNAL_ERROR,
                    InstallErrorCode.ERROR_API_NOT_AVAILABLE -> showDialogManualUpdate()
                    InstallErrorCode.ERROR_INSTALL_NOT_ALLOWED -> showDialogCheckBatteryAndDiskSpace()
                }
            }
            else -> {
                //Do nothing.
            }
        }
    }

    /**
     * Appends a red " *" marker, as for a required field. For "Name", start is 4 and the span
     * covers indices 4 to 6, so only the asterisk and its leading space are red.
     */
    fun getSpannedString(text: String): SpannedString {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(text)
        val colorSpan = ForegroundColorSpan(Color.RED)
        var start = spannableStringBuilder.length
        spannableStringBuilder.append(" *")
        spannableStringBuilder.setSpan(
            colorSpan, start,
            spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Copies the builder into an immutable SpannedString so callers cannot change the spans.
        return SpannedString(spannableStringBuilder)
    }

    override fun saveAvailableUpdate(isUpdateAvailable: Boolean) {
        getStoreByName("updatePrefs").edit().putBoolean(
            "isUpdateAvailable",
            isUpdateAvailable
        ).apply()
    }

    suspend fun endAuthSession() {
        mAuthIdentityService.endAuthSession()
    }

    suspend fun onLogoutSuccess() {
        mAuthHelper.onLogoutSuccess()
    }

    fun getZonedDateTime(date: String): ZonedDateTime {
        // Parses from the start of the string and ignores anything after the seconds, such as
        // fractional seconds or an offset. Input that does not match the pattern throws
        // ParseException.
        val parsedDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date)
        // Parse and format both use the default time zone, so the wall-clock fields come back
        // unchanged with a literal 'Z' appended. The result is read as UTC whatever zone the input
        // meant.
        val zoneDateTimeFormatted =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).format(
                parsedDate
            )
        // The formatted string contains no format specifiers, so String.format returns it
        // unchanged and the extra argument is unused.
        val formattedDate = String.format(zoneDateTimeFormatted, date)
        return ZonedDateTime.parse(formattedDate)
    }
}
