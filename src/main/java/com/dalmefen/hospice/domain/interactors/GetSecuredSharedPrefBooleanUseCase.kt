/*
 * Reads a boolean from a named secure preference store through the injected
 * ISecurePreferencesStore and returns it in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import org.koin.core.component.inject

class GetSecuredSharedPrefBooleanUseCase : UseCase<GetSecuredSharedPrefBooleanUseCase.Params, GetSecuredSharedPrefBooleanUseCase.Response>() {

    private val securedPrefStore: ISecurePreferencesStore by inject()

    override suspend fun execute(params: Params): Response {
        // A missing key yields false, so callers cannot tell it apart from a stored false.
        return Response(securedPrefStore.getStoreByName(params.storeName)
            .getBoolean(params.key, false))
    }

    data class Params(val storeName: String, val key: String)
    data class Response(val value: Boolean)
}
