/*
 * Drives the settings screen: on creation it wires the view's listeners and shows or hides the
 * biometrics option by device support, and it passes biometrics toggles to the model. An
 * auto-download toggle is refused in work-offline mode; otherwise the update use case runs on the
 * IO dispatcher inside a coroutine. On success the flag is stored per agency in preferences, and
 * on failure the switch is reverted.
 */
package com.dalmefen.hospice.screen.menu.settings

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.UpdateAutoDownloadFlagUseCase
import com.dalmefen.hospice.domain.models.AutoDownloadToggle
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.net.NetworkState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SettingsPresenter(private val mView: SettingsView, private val mModel: SettingsModel) : BasePresenter(mView), KoinComponent {

    /**
     * Koin's inject() resolves lazily, so the binding is only looked up on the first auto-download
     * toggle.
     */
    private val mUpdateAutoDownloadFlagUseCase: UpdateAutoDownloadFlagUseCase by inject()

    override fun onCreated() {
        super.onCreated()
        mView.setOnChangePasswordListener()
        mView.setOnNavigationClickListener()
        mView.setOnChangePinListener()
        checkBiometricsSupport()
        mView.setUpAutoDownloadCheckListener()
    }

    private fun showBiometricsEnabled() {
        Log.d(javaClass.simpleName, "Biometrics enabled")
        mView.showBiometricsEnabled(mModel.isBiometricsEnabled())
    }

    /**
     * The biometrics click listener is attached only on supported devices; otherwise the whole
     * layout is hidden.
     */
    private fun checkBiometricsSupport() {
        if (mView.hasBiometricsSupport()) {
            showBiometricsEnabled()
            mView.setOnBiometricsClickListener()
        } else {
            mView.hideBiometricsLayout()
            Log.d(javaClass.simpleName, "Biometrics disabled on this device")
        }
    }

    fun enableBiometrics() {
        mModel.enableBiometrics()
        Log.d(javaClass.simpleName, "Biometrics enabled")
    }

    fun disableBiometrics() {
        mModel.disableBiometrics()
        Log.d(javaClass.simpleName, "Biometrics disabled")
    }

    /**
     * Each rejection path passes !checked back to the view, so the switch returns to its prior
     * position; for example, turning it on in work-offline mode snaps it back off.
     */
    fun onAutoDownloadSwitchStateChanged(checked: Boolean) {
        if (isWorkOfflineModeEnabled()) {
            mView.showDialog(R.string.alert_exclamatory, R.string.not_available_in_work_offline_mode)
            mView.enabledAutoDownloadSwitch(!checked)
        } else {
            mView.showLoading(true)
            launch {
                try {
                    val response = withContext(appDispatcher.io()) {
                        mUpdateAutoDownloadFlagUseCase.execute(
                            UpdateAutoDownloadFlagUseCase.Param(
                                AutoDownloadToggle(checked)
                            )
                        ).response
                    }
                    // The preference is written only after the server accepts the change, and
                    // visit downloading starts only when the flag was turned on.
                    if (response.isSuccessful) {
                        storeAutoDownloadState(checked)
                        if (checked) {
                            mView.startDownloadingVisitsForTheDay()
                        }
                    } else {
                        // Revert the switch to its previous state
                        mView.showDialog(R.string.error, R.string.failed_to_update_info)
                        mView.enabledAutoDownloadSwitch(!checked)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    mView.showDialog(R.string.error, R.string.failed_to_update_info)
                    mView.enabledAutoDownloadSwitch(!checked)
                } finally {
                    // Runs on success, error response and exception alike, so the loading
                    // indicator is always cleared.
                    mView.showLoading(false)
                }
            }
        }
    }

    private fun storeAutoDownloadState(enabled: Boolean) {
        Log.d("AUTO_DOWNLOAD", "storeAutoDownloadState called with enabled: $enabled")
        // Keyed by the current agency id, so each agency keeps its own flag in the same store.
        mPreferenceStore.getStoreByName("ProfilePrefs")
            .edit()
            .putBoolean("${SessionUtil.agencyId}-AutoDownloadFlag", enabled)
            .apply()
    }

    /**
     * Reads the same per-agency key written by storeAutoDownloadState and returns false if it was
     * never stored.
     */
    fun isAutoDownloadVisitsEnabled() = getStoreByName("ProfilePrefs")
        .getBoolean("${SessionUtil.agencyId}-AutoDownloadFlag", false)

    override fun onNetworkStateChanged(state: NetworkState) {
        super.onNetworkStateChanged(state)
        // The banner shows only for DISCONNECTED; any other state hides it.
        mView.showOrHideOfflineBanner(state == NetworkState.DISCONNECTED)
    }
}
