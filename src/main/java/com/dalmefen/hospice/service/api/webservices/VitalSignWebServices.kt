package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.domain.models.AdditionalMeasures
import com.dalmefen.hospice.domain.models.VitalSigns
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Vital signs and additional measures of one patient, one page at a time. A null date is left out
 * of the query, so the range is open on that side.
 */
interface VitalSignWebServices {
    @GET("/api/v1/patients/{patientId}/vital-signs")
    suspend fun getVitalSignData(
        @Path("patientId") patientId: String,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("page") page: Int,
        @Query("pageLength") pageLength: Int,
    ): VitalSigns

    @GET("/api/v1/patients/{patientId}/additional-measures")
    suspend fun getAdditionalMeasuresData(
        @Path("patientId") patientId: String,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("page") page: Int,
        @Query("pageLength") pageLength: Int,
    ): AdditionalMeasures
}
