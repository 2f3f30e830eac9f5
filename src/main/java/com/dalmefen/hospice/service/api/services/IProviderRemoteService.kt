/*
 * Declares suspend calls that list providers and update the defaults through an
 * UpdateDefaultProvidersRequest.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.domain.models.Provider
import com.dalmefen.hospice.domain.requests.UpdateDefaultProvidersRequest

interface IProviderRemoteService {
    suspend fun getProviders(): List<Provider>
    suspend fun updateProviders(request: UpdateDefaultProvidersRequest)
}
