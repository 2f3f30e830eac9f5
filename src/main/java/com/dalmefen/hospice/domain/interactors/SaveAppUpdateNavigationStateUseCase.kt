/*
 * Records whether the app is on the Play Store as one boolean in the NavigationPrefStore
 * preferences, written in a single edit.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import org.koin.core.component.inject

class SaveAppUpdateNavigationStateUseCase :
    UseCase<SaveAppUpdateNavigationStateUseCase.Params, Unit>() {
    /**
     * This uses the plain preferences store, not the secure one the agency use case uses.
     */
    private val sharedPref: IPreferencesStore by inject()

    override suspend fun execute(params: Params) {
        sharedPref
            .getStoreByName("NavigationPrefStore")
            .edit()
            .putBoolean("is_on_play_store", params.isOnPlayStore)
            .commitNow()
    }

    data class Params(val isOnPlayStore: Boolean)
}
