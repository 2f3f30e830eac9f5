/*
 * Posts a screening for a screened id and fetches one page of screenings for an id, both through
 * the remote user screenings web service inside executeRequest. An HTTP error response is passed
 * to handleErrorBody, and the exception it returns is thrown; any other exception passes through
 * unchanged.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.IUserScreeningsGateway
import com.dalmefen.hospice.domain.models.ScreeningDataset
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.api.models.ScreeningRequestRaw
import com.dalmefen.hospice.service.mappers.toDomain
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

/**
 * Concrete implementation for User Screenings repository using Hospice Web Services
 */
internal class UserScreeningRepository : BaseRemoteService(), IUserScreeningsGateway, KoinComponent {

    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun postUserScreening(screenedId: String): String =
        executeRequest {
            try {
                // The request pairs the screened id with a fixed 0, and only the id of the
                // response is returned.
                hospiceWebServices.provideUserScreeningsWebServices()
                    .postUserScreenings(ScreeningRequestRaw(screenedId, 0)).id
            } catch (e: HttpException) {
                throw handleErrorBody(e, "PUT user screenings call failed")
            }
        }

    override suspend fun getUserScreenings(
        id: String,
        page: Int,
        pageLength: Int
    ): ScreeningDataset =
        executeRequest {
            try {
                // Page and page length are forwarded as given, and the raw page is mapped to the
                // domain dataset.
                hospiceWebServices.provideUserScreeningsWebServices()
                    .getUserScreenings(id, page, pageLength).toDomain()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "GET user screenings call failed")
            }
        }
}
