package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Use case for storing whether the app is on its first run.
 */
class ToggleFirstRunUseCase() : UseCase<ToggleFirstRunUseCase.Param, Unit>(), KoinComponent {
    data class Param(val isFirstRun: Boolean)

    private val preferenceStore: IPreferencesStore by inject()

    override suspend fun execute(params: Param) {
        /**
         * Any code that reads this flag must use the same "DalmefenPrefs" store name and
         * "IsFirstRun" key, or it will not see this value.
         */
        preferenceStore.getStoreByName("DalmefenPrefs")
            .edit()
            .putBoolean("IsFirstRun", params.isFirstRun)
            .apply()
    }
}
