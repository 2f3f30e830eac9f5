/*
 * Reads the is_on_play_store flag from the NavigationPrefStore preferences store, defaulting to
 * false when it is unset, and can then wipe that whole store. The caller gets the flag as it was
 * before any wipe.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetAppUpdateNavigationStateUseCase :
    UseCase<GetAppUpdateNavigationStateUseCase.Param, GetAppUpdateNavigationStateUseCase.Response>(),
    KoinComponent {

    private val sharedPref: IPreferencesStore by inject()

    override suspend fun execute(params: Param): Response {

        val isOnPlayStore = sharedPref
            .getStoreByName("NavigationPrefStore")
            .getBoolean("is_on_play_store", false)

        // The flag is read before the store is cleared, so clearing does not change this call's
        // result. Later calls read the default, false, until the flag is stored again.
        if(params.invalidateState) {
            sharedPref.getStoreByName("NavigationPrefStore")
                .edit()
                .clear()
                .commitNow()
        }

        return Response(isOnPlayStore)
    }


    data class Response(
        val isOnPlayStore: Boolean
    )

    data class Param(
        val invalidateState: Boolean,
    )
}
