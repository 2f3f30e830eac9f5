/*
 * Reads a string from a named secure preference store through the injected ISecurePreferencesStore
 * and wraps it in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import org.koin.core.component.inject

class GetSecuredSharedPrefStringUseCase : UseCase<GetSecuredSharedPrefStringUseCase.Params, GetSecuredSharedPrefStringUseCase.Response>() {

    private val securedPrefStore: ISecurePreferencesStore by inject()

    override suspend fun execute(params: Params): Response {
        // A missing key falls back to an empty default, and orEmpty maps any null result to empty
        // too, so Response never holds null.
        return Response(securedPrefStore.getStoreByName(params.storeName)
            .getString(params.key, "").orEmpty())
    }

    data class Params(val storeName: String, val key: String)

    data class Response(val value: String)
}
