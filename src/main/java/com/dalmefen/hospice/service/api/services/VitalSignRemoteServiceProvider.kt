/*
 * Fetches one page of a patient's vital signs, or of their additional measures, from the remote
 * API, optionally limited by start and end dates. Each call builds a fresh Retrofit web service on
 * the authenticated HTTP client and runs the request inside executeRequest from BaseRemoteService.
 * handleErrorBody turns an HTTP error response into an exception that carries a call-specific
 * message. Any other exception is rethrown unchanged.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.models.AdditionalMeasures
import com.dalmefen.hospice.domain.models.VitalSigns
import com.dalmefen.hospice.service.api.OkHttpClientType
import com.dalmefen.hospice.service.api.RetrofitProvider
import com.dalmefen.hospice.service.api.webservices.VitalSignWebServices
import org.koin.core.component.inject
import retrofit2.HttpException

class VitalSignRemoteServiceProvider : BaseRemoteService(), IVitalSignRemoteService {

    /**
     * by inject() resolves the provider through Koin on first use.
     */
    private val retrofitProvider: RetrofitProvider by inject()

    /**
     * A new service is built on every call instead of being cached, so each request uses the
     * authenticated client the provider returns at that moment.
     */
    private fun buildVitalSignWebService(): VitalSignWebServices {
        return retrofitProvider.provideBase(OkHttpClientType.Authenticated)
            .create(VitalSignWebServices::class.java)
    }

    override suspend fun getAllVitalSignData(
        patientId: String,
        startDate: String?,
        endDate: String?,
        page: Int,
        pageLength: Int
    ): VitalSigns {
        return executeRequest {
            try {
                buildVitalSignWebService().getVitalSignData(
                    patientId,
                    startDate,
                    endDate,
                    page,
                    pageLength
                )
            } catch (httpException: HttpException) {
                // handleErrorBody returns the exception, and this throw is what ends the call.
                throw handleErrorBody(httpException, "GET Vital Sign call failed")
            } catch (exception: Exception) {
                throw exception
            }
        }
    }

    override suspend fun getAdditionalMeasuresData(
        patientId: String,
        startDate: String?,
        endDate: String?,
        page: Int,
        pageLength: Int
    ): AdditionalMeasures {
        return executeRequest {
            try {
                buildVitalSignWebService().getAdditionalMeasuresData(
                    patientId,
                    startDate,
                    endDate,
                    page,
                    pageLength
                )
            } catch (httpException: HttpException) {
                // Errors are mapped the same way as in the vital-sign call; only the message
                // differs.
                throw handleErrorBody(httpException, "GET additional measures call failed")
            } catch (exception: Exception) {
                throw exception
            }
        }
    }
}
