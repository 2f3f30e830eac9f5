/*
 * Reads one boolean flag from a preference store picked by name on each call. The store accessor
 * comes from Koin and is injected lazily on first use.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetSharedPrefBooleanUseCase : UseCase<GetSharedPrefBooleanUseCase.Params, GetSharedPrefBooleanUseCase.Response>(), KoinComponent {
    private val prefStore by inject<IPreferencesStore>()

    override suspend fun execute(params: Params): Response {
        val preference = prefStore.getStoreByName(params.storeName)
        // Passes false as defaultValue, so a key that falls back to the default reads as false.
        val keyValue = preference.getBoolean(key = params.key, defaultValue = false)
        return Response(value = keyValue)
    }

    data class Params(val storeName: String, val key: String)
    data class Response(val value: Boolean)

}
