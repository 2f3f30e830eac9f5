package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.SymptomRatingsDataSet
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Symptom ratings entered for one patient between two dates, one page at a time.
 */
interface SymptomRatingWebService {
    @GET("/api/v1/patients/{patientId}/symptom-ratings")
    suspend fun getSymptomRatings(
        @Path("patientId") patientId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("page") page: Int,
        @Query("pageLength") pageLength: Int,
    ): SymptomRatingsDataSet
}
