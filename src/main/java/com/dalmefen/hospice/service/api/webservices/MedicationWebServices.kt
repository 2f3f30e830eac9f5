/*
 * Declares the Retrofit endpoints for patient medications, medication and frequency search,
 * refills and order sets. Retrofit builds the implementation, and each suspend call performs one
 * HTTP request. Calls typed with a model decode the body and throw on a non-2xx status, while the
 * ones returning Response<Unit> hand the status back for the caller to check.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.domain.requests.RefillMedicationRequest
import com.dalmefen.hospice.domain.requests.SaveOrderSetRequest
import com.dalmefen.hospice.domain.requests.UpdateMedicationRequest
import com.dalmefen.hospice.service.api.models.AddMedicationRaw
import com.dalmefen.hospice.service.api.models.AllergySearchMedicationRequestRaw
import com.dalmefen.hospice.service.api.models.MedicationFrequencyRaw
import com.dalmefen.hospice.service.api.models.MedicationRaw
import com.dalmefen.hospice.service.api.models.OrderSetRaw
import com.dalmefen.hospice.service.api.models.PostResponseRaw
import com.dalmefen.hospice.service.api.models.SearchMedicationRaw

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MedicationWebServices {

    @GET("/api/v1/medications")
    suspend fun getMedications(
        @Query("patientId") patientId: String,
    ): List<MedicationRaw>

    /**
     * The id is URL-encoded into the path, so a slash in it cannot split the segment, and the
     * reply body is decoded as a plain String.
     */
    @PUT("/api/v1/medications/{id}")
    suspend fun updateMedication(
        @Path("id") medicationId: String,
        @Body updateMedicationRequest: UpdateMedicationRequest,
    ): String

    @POST("/api/v1/medications")
    suspend fun saveMedication(
        @Body addMedicationRaw: AddMedicationRaw,
    ): PostResponseRaw

    @POST("/api/v1/medications/search")
    suspend fun getMedicationsByTerm(
        @Body searchMedicationRaw: SearchMedicationRaw,
    ): List<MedicationRaw>

    /**
     * Shares the search URL and the MedicationRaw list result with getMedicationsByTerm; only the
     * request body type differs.
     */
    @POST("/api/v1/medications/search")
    suspend fun getAllergyMedicationsByTerm(
        @Body searchMedicationRaw: AllergySearchMedicationRequestRaw,
    ): List<MedicationRaw>

    /**
     * Returns the raw Response, so a failed refill does not throw and the caller must test
     * isSuccessful.
     */
    @POST("/api/v1/medications/refill")
    suspend fun refillMedication(
        @Body request: RefillMedicationRequest
    ): Response<Unit>

    @GET("/api/v1/medications/frequencies/search")
    suspend fun searchFrequency(
        @Query("term") term: String,
    ): List<MedicationFrequencyRaw>

    @GET("/api/v1/medications/order-set/{id}/medication")
    suspend fun getOrderSetMedications(
        @Path("id")
        orderSetId: String,
        @Query("patientId")
        patientId: String
    ): List<MedicationRaw>

    /**
     * Each array element becomes its own providerIds parameter, e.g. ["a", "b"] sends
     * providerIds=a&providerIds=b.
     */
    @GET("/api/v1/medications/order-set/slim")
    suspend fun getOrderSets(
        @Query("providerIds")
        providerIds: Array<String>,
    ): List<OrderSetRaw>

    @POST("/api/v1/medications/order-set/patient")
    suspend fun saveOrderSet(
        @Body request: SaveOrderSetRequest
    ): Response<Unit>
}
