/*
 * Fetches non-patient activities over an authenticated Retrofit client and maps each returned item
 * to a CustomTask domain model. The call runs inside the base class's executeRequest. The request
 * is sent through getPatientActivities, and an HTTP failure is rethrown as the error that
 * handleErrorBody builds.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.models.CustomTask
import com.dalmefen.hospice.service.api.OkHttpClientType
import com.dalmefen.hospice.service.api.RetrofitProvider
import com.dalmefen.hospice.service.api.models.NonPatientActivityRequest
import com.dalmefen.hospice.service.api.webservices.CustomTaskWebServices
import com.dalmefen.hospice.service.mappers.toDomain

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.HttpException

class CustomTaskRemoteServiceProvider : BaseRemoteService(), KoinComponent, ICustomTaskRemoteService {

    private val retrofitProvider by inject<RetrofitProvider>()

    /**
     * A new service is created from the injected RetrofitProvider on every call rather than
     * cached, so each request uses whatever base Retrofit the provider returns at that moment.
     */
    private fun buildTaskWebServices() = retrofitProvider.provideBase(OkHttpClientType.Authenticated)
        .create(CustomTaskWebServices::class.java)

    override suspend fun getNonPatientActivities(request: NonPatientActivityRequest): List<CustomTask> =
        executeRequest {
            try {
                buildTaskWebServices()
                    .getPatientActivities(request)
                    .map { it.toDomain() }
            } catch (throwable: HttpException) {
                // Only HttpException is converted here; any other exception reaches executeRequest
                // unchanged.
                throw throwable.handleErrorBody("GET Custom tasks call failed")
            }
        }
}
