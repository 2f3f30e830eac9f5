/*
 * Reads and updates the default providers over the remote web service. Both calls get the provider
 * web service from the injected HospiceWebServices at call time and run inside executeRequest.
 * Each call turns an HttpException into the exception built by handleErrorBody, with a message
 * specific to that call.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.models.Provider
import com.dalmefen.hospice.domain.requests.UpdateDefaultProvidersRequest
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.service.mappers.toRaw
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

internal class ProviderRemoteServiceProvider : IProviderRemoteService, BaseRemoteService(), KoinComponent {
    /**
     * Koin injects this lazily, so it is resolved only when a call first needs it.
     */
    private val hospiceWebServices by inject<HospiceWebServices>()

    override suspend fun getProviders(): List<Provider> {
        return executeRequest {
            try {
                val service = hospiceWebServices.provideProviderWebServices()
                // Each raw provider is mapped on its own, and an empty response yields an empty
                // list.
                service.getProviders().map {
                    it.toDomain()
                }
            } catch (e: HttpException) {

                throw handleErrorBody(e, "GET providers call failed")

            }
        }
    }

    /**
     * Returns Unit, so the caller learns of success only by no exception being thrown.
     */
    override suspend fun updateProviders(request: UpdateDefaultProvidersRequest) {
        // The response body is not needed; the call only has to succeed.
        executeRequest {
            try {
                val service = hospiceWebServices.provideProviderWebServices()
                service.updateProviders(request.toRaw())
            } catch (e: HttpException) {

                throw handleErrorBody(e, "PUT provider call failed")

            }
        }
    }
}
