/*
 * Logs the user out in three ordered steps: ends the auth session through the identity service,
 * runs the auth helper's logout-success handling, then disables the PIN check. Connectivity is
 * checked first, and any exception from a step is wrapped in LogoutFailedException, which stops
 * the steps after it.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.exceptions.LogoutFailedException
import com.dalmefen.hospice.screen.pin.PinSecurityHelper
import com.dalmefen.hospice.service.api.services.IAuthIdentityService
import com.dalmefen.hospice.util.auth.IAuthHelper
import com.dalmefen.hospice.util.exceptions.NoConnectivityException
import com.dalmefen.hospice.util.net.INetworkStatus
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import org.koin.core.component.inject

class LogoutAuthUseCase : UseCase<Unit, Unit>() {

    private val authIdentityService: IAuthIdentityService by inject()
    private val authHelper: IAuthHelper by inject()
    private val pinSecurityHelper: PinSecurityHelper by inject()
    private val networkState: INetworkStatus by inject()
    private val mPreferenceStore: IPreferencesStore by inject()


    override suspend fun execute(params: Unit) {

            // Fails before any step runs, so nothing has changed when the device is offline.
            if (!networkState.isConnected()) {
                throw NoConnectivityException()
            }
            try {
                authIdentityService.endAuthSession()
            } catch (ex: Exception) {
                throw LogoutFailedException(ex)
            }
            try {
                // Reached only after endAuthSession returned, so this handling never runs if
                // ending the session threw.
                authHelper.onLogoutSuccess()
            } catch (ex: Exception) {
                throw LogoutFailedException(ex)
            }
            try {
                // If this throws, the session is already ended and onLogoutSuccess has already
                // run, yet the caller still gets LogoutFailedException.
                pinSecurityHelper.disablePinCheck()
            } catch (ex: Exception) {
                throw LogoutFailedException(ex)
            }
    }

    private fun isWorkOfflineModeEnabled(): Boolean {
        return mPreferenceStore.getStoreByName("ProfilePrefs")
            .getBoolean("enabledWorkOfflineMode", false)
    }
}
