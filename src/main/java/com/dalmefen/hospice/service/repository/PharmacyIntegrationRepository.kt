/*
 * Fetches a location's pharmacy integration status from the remote API and maps the response to
 * the domain model inside the inherited executeRequest wrapper. Retrofit HTTP errors are turned
 * into the exception returned by handleErrorBody with a fixed message, and any other exception is
 * rethrown as is.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.PharmacyIntegrationGateway
import com.dalmefen.hospice.domain.models.PharmacyIntegrationStatus
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class PharmacyIntegrationRepository :
    BaseRemoteService(),
    PharmacyIntegrationGateway,
    KoinComponent {
    /**
     * Koin's inject() resolves this lazily on first access, so HospiceWebServices must be
     * registered before the first status request.
     */
    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun getPharmacyIntegrationStatus(locationId: String): PharmacyIntegrationStatus =
        executeRequest {
            try {
                with(hospiceWebServices.providePharmacyIntegrationWebServices()) {
                    getPharmacyIntegrationStatus(
                        id = locationId,
                    ).toDomain()
                }
            } catch (e: HttpException) {
                throw e.handleErrorBody("Get pharmacy integration status call failed")
            } catch (e: Exception) {
                throw e
            }
        }
}
