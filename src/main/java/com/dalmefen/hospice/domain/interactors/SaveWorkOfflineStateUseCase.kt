/*
 * Records whether work-offline mode is enabled by writing the flag to the "ProfilePrefs" store
 * under "enabledWorkOfflineMode".
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import org.koin.core.component.inject

class SaveWorkOfflineStateUseCase : UseCase<SaveWorkOfflineStateUseCase.Params, Unit>() {

    /**
     * Koin's inject() is lazy, so the store is resolved only when execute first uses it.
     */
    private val sharedPref: IPreferencesStore by inject()

    data class Params(
        val isEnabled: Boolean
    )

    override suspend fun execute(params: Params) {
        sharedPref.getStoreByName("ProfilePrefs").edit()
            .putBoolean("enabledWorkOfflineMode", params.isEnabled)
            .commitNow()
    }
}
