/*
 * Fetches one page of a patient's symptom ratings between two dates and returns the service's
 * SymptomRatingsDataSet as it is, with no mapping to a domain model.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.SymptomRatingGateway
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.api.models.SymptomRatingsDataSet
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

internal class SymptomRatingRepository: BaseRemoteService(), SymptomRatingGateway, KoinComponent {

    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun getSymptomRatings(
        patientId: String,
        startDate: String,
        endDate: String,
        page: Int,
        pageLength: Int,
    ): SymptomRatingsDataSet {
            // Unlike the other repositories, this request is not wrapped in executeRequest. Only
            // an HttpException is intercepted here, and it is rethrown as the exception that
            // handleErrorBody returns.
            try {
                val webServices = hospiceWebServices.provideSymptomRatingWebServices()
                // The page and pageLength values are passed through unchanged, with no range check
                // in this method.
                return webServices.getSymptomRatings(
                    patientId = patientId,
                    startDate = startDate,
                    endDate = endDate,
                    page = page,
                    pageLength = pageLength,
                )
            } catch (e: HttpException) {
               throw handleErrorBody(e, "GET symptom ratings call failed")
            }
    }

}
