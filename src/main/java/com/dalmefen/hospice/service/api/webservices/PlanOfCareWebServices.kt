/*
 * Declares the Retrofit calls that read plan-of-care areas, history and problem statements, and
 * that write an updated problem statement back. The read calls return parsed bodies, so a non-2xx
 * reply surfaces as an exception from the suspend call. The update returns the raw Response for
 * the caller to check.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.POCAreaRaw
import com.dalmefen.hospice.service.api.models.POCProblemStatementRaw
import com.dalmefen.hospice.service.api.models.PlanOfCareRaw
import com.dalmefen.hospice.service.api.models.UpdateProblemStatementRaw
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface PlanOfCareWebServices {

    @GET("/api/v1/poc/{id}/areas")
    suspend fun getPlanOfCareAreas(@Path("id") patientId: String): List<POCAreaRaw>

    @GET("/api/v1/poc/{id}/history")
    suspend fun getPlanOfCare(@Path("id") patientId: String): List<PlanOfCareRaw>

    /**
     * Sends the same GET as getPatientPlanOfCareProblemStatement; only the parameter name differs.
     */
    @GET("/api/v1/poc/{id}")
    suspend fun getProblemStatements(@Path("id") problemStatementId: String): List<POCProblemStatementRaw>

    @GET("/api/v1/poc/{patientId}/discipline/{discipline}")
    suspend fun getPatientPlanOfCareByDiscipline(@Path("patientId")patientId: String,
    @Path("discipline")discipline:String): List<POCProblemStatementRaw>

    @GET("/api/v1/poc/{id}")
    suspend fun getPatientPlanOfCareProblemStatement(@Path("id")id:String): List<POCProblemStatementRaw>

    @PUT("/api/v1/poc/{patientId}")
    suspend fun updateProblemStatement(@Path("patientId") patientId: String,
                            @Body request: UpdateProblemStatementRaw): Response<Unit>
}
