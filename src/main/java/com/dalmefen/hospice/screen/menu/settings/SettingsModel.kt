/*
 * Keeps the biometrics preference as the "enableBiometrics" boolean in the store named
 * "ProfilePrefs", looked up from the injected IPreferencesStore on every call.
 */
package com.dalmefen.hospice.screen.menu.settings

import com.dalmefen.hospice.util.prefs.IPreferencesStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SettingsModel : KoinComponent {

    private val mSharedPreferences: IPreferencesStore by inject()

    fun enableBiometrics() {
        getProfileStore().edit().putBoolean("enableBiometrics", true).apply()
    }

    fun disableBiometrics() {
        getProfileStore().edit().putBoolean("enableBiometrics", false).apply()
    }

    fun isBiometricsEnabled(): Boolean {
        // An unset flag reads as false, so biometrics count as off until enableBiometrics runs.
        return getProfileStore().getBoolean("enableBiometrics", false)
    }

    private fun getProfileStore(): IPreferencesStore {
        return mSharedPreferences.getStoreByName("ProfilePrefs")
    }
}
