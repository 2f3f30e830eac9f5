/*
 * Sends infection reports to the remote hospice API and fetches infections from it. Each call
 * converts the domain request to its raw form where one is needed, then calls the infection web
 * service inside executeRequest, then maps the raw reply back to a domain model.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.models.Infection
import com.dalmefen.hospice.domain.models.InfectionReportId
import com.dalmefen.hospice.domain.requests.NewInfectionReportRequest
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.service.mappers.toRaw
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

internal class InfectionRemoteServiceProvider : BaseRemoteService(), KoinComponent,
    IInfectionRemoteService {

    /**
     * Koin resolves this lazily on first use, so a HospiceWebServices binding must be registered
     * before either method runs.
     */
    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun postInfection(newInfectionReportRequest: NewInfectionReportRequest): InfectionReportId {
        return executeRequest {
            try {
                hospiceWebServices.provideInfectionWebService().postInfectionReport(newInfectionReportRequest.toRaw()).toDomain()
            } catch (e: HttpException) {
                // Only HTTP error responses become the exception built by handleErrorBody. Any
                // other failure leaves the try block unchanged.
                throw e.handleErrorBody("POST tasks call failed")
            }
        }
    }

    override suspend fun getInfection(id: String): Infection {
        return executeRequest {
            try {
                hospiceWebServices.provideInfectionWebService().getInfection(id).toDomain()
            } catch (e: HttpException) {
                throw e.handleErrorBody("GET infection call failed")
            }
        }
    }
}
