/*
 * Retrofit service that reads a patient's active frequencies within a date window and saves a new
 * frequency.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.AddFrequencyRequestRaw
import com.dalmefen.hospice.service.api.models.FrequencyRaw
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FrequencyWebServices {

    /**
     * The dates are passed through as plain strings, so the caller decides their format.
     */
    @GET("/api/v1/frequency/active")
    suspend fun getActiveFrequencies(
        @Query("patientId") patientId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
    ): List<FrequencyRaw>

    @POST("/api/v1/frequency")
    suspend fun saveFrequency(
        @Body addFrequencyRequest: AddFrequencyRequestRaw
    ): Response<Unit>
}
