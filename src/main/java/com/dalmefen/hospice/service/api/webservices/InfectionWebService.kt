/*
 * Retrofit service that loads one infection by id and creates a new infection report, getting back
 * a wrapper that holds the new report's id.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.InfectionRaw
import com.dalmefen.hospice.service.api.models.InfectionReportIdRaw
import com.dalmefen.hospice.service.api.models.NewInfectionReportRaw
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

@JvmSuppressWildcards
interface InfectionWebService {
    @GET("/api/v1/infection/{id}")
    suspend fun getInfection(@Path("id") id: String): InfectionRaw

    @POST("/api/v1/infection")
    suspend fun postInfectionReport(
        @Body newInfectionReportRaw: NewInfectionReportRaw
    ) : InfectionReportIdRaw
}
