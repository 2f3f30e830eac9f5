/*
 * Declares Retrofit calls that post a patient screening and page through saved screenings, both
 * carrying a static JSON Content-Type header.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.ScreeningDatasetRaw
import com.dalmefen.hospice.service.api.models.ScreeningRequestRaw
import com.dalmefen.hospice.service.api.response.ScreeningIdResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface PatientScreeningsWebServices {
    @Headers("Content-Type: application/json")
    @POST("/api/v1/patientscreenings")
    suspend fun postPatientScreenings(
        @Body
        request: ScreeningRequestRaw,
    ): ScreeningIdResponse

    /**
     * The header is sent even though a GET has no body; Kotlin callers that omit
     * isPatientScreenings send true, so the flag changes only when it is passed explicitly.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v1/patientscreenings")
    suspend fun getPatientScreenings(
        @Query("screenedId")
        id: String,
        @Query("page")
        page: Int,
        @Query("pageLength")
        pageLength: Int,
        @Query("isPatientScreenings")
        isPatientScreenings: Boolean = true
    ): ScreeningDatasetRaw
}
