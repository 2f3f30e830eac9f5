/*
 * Creates and pages through patient screening records over a Retrofit web service and returns
 * domain values. Both calls take the service from Koin, which resolves it lazily on first use.
 * Each call turns an HttpException into whatever handleErrorBody builds, using its own fallback
 * message.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.PatientScreeningGateway
import com.dalmefen.hospice.domain.models.ScreeningDataset
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.api.models.ScreeningRequestRaw
import com.dalmefen.hospice.service.mappers.toDomain

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.HttpException

class PatientScreeningRepository: BaseRemoteService(), PatientScreeningGateway, KoinComponent {
    private val hospiceWebServices: HospiceWebServices by inject()
    override suspend fun postPatientScreening(screenedId: String): String {
        return try {
            // Sends a request built from the screened id and a fixed 0, and returns only the id
            // from the response.
            hospiceWebServices.providePatientScreeningsWebServices().postPatientScreenings(
                ScreeningRequestRaw(
                    screenedId,
                    0
                )
            ).id
        } catch (exception: HttpException){
            // Only HttpException is caught here, so any other failure reaches the caller
            // unchanged.
            throw handleErrorBody(exception, genericMessage = "PUT patient screenings call failed")
        }
    }

    override suspend fun getPatientScreenings(
        id: String,
        page: Int,
        pageLength: Int
    ): ScreeningDataset =
        try {
            hospiceWebServices.providePatientScreeningsWebServices().getPatientScreenings(
                id,
                page,
                pageLength
            ).toDomain()
        } catch (exception: HttpException) {
            throw handleErrorBody(exception, genericMessage = "GET patient screenings call failed")
        }
}
