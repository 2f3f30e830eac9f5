/*
 * Searches physicians by name remotely: the domain request is converted to its raw form, sent
 * through the physicians web service, and the reply is mapped back to PhysicianNames, all inside
 * executeRequest.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.models.PhysicianNames
import com.dalmefen.hospice.domain.requests.SearchPhysiciansRequest
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.service.mappers.toRaw
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

internal class PhysiciansRemoteServicesProvider : IPhysiciansRemoteServices, BaseRemoteService(), KoinComponent {

    /**
     * Koin resolves this lazily on first access, not when the provider is constructed.
     */
    private val hospiceWebServices by inject<HospiceWebServices>()

    override suspend fun searchPhysiciansByName(request: SearchPhysiciansRequest): PhysicianNames {
        return executeRequest {
            try {
                val service = hospiceWebServices.providePhysiciansWebServices()
                service.searchPhysiciansByName(request.toRaw())
                    .toDomain()
            } catch (e: HttpException) {

                // Only HttpException is caught; handleErrorBody turns it into the exception thrown
                // in its place.
                throw handleErrorBody(e, "Get Physicians call failed")

            }
        }
    }

}
