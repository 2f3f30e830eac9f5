/*
 * Reads and saves frequencies through the remote frequency web service, mapping between domain and
 * raw types. Each call runs inside the inherited executeRequest, and a Retrofit HttpException (a
 * non-2xx response) is rethrown as the value handleErrorBody builds from it and a per-call
 * message.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.FrequencyGateway
import com.dalmefen.hospice.domain.models.Frequency
import com.dalmefen.hospice.domain.requests.AddFrequencyRequest
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.service.mappers.toRaw
import org.koin.core.component.inject
import retrofit2.HttpException

class FrequencyRepository : BaseRemoteService(), FrequencyGateway {

    /**
     * Resolved lazily through Koin on first use.
     */
    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun getActiveFrequencies(patientId: String, startDate: String, endDate: String): List<Frequency> = executeRequest {
        try {
            hospiceWebServices.provideFrequencyWebServices().getActiveFrequencies(patientId, startDate, endDate).map { it.toDomain() }
        } catch (exception: HttpException) {
            throw handleErrorBody(exception, "Get active frequencies call failed")
        }
    }

    /**
     * With a block body, executeRequest's result is discarded, so callers see only completion or a
     * thrown error.
     */
    override suspend fun saveFrequency(addFrequencyRequest: AddFrequencyRequest) {
        executeRequest {
            try {
                hospiceWebServices.provideFrequencyWebServices().saveFrequency(addFrequencyRequest.toRaw())
            } catch (exception: HttpException) {
                throw handleErrorBody(exception, "Post frequency call failed")
            }
        }
    }
}
