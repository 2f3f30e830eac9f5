/*
 * Retrofit service for a patient's allergies: adding, listing by patient, editing, discontinuing
 * and restoring, with every call after creation keyed by the allergy id. Calls typed
 * Response<Unit> hand the HTTP status back to the caller instead of throwing on error statuses.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.model.allergy.AllergyDiscontinueRequest
import com.dalmefen.hospice.model.allergy.AllergyRequest
import com.dalmefen.hospice.model.patient.Allergy
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@JvmSuppressWildcards
interface AllergyWebServices {
    /**
     * This path has no leading slash, so it resolves against the base URL's path, while the
     * slash-led paths resolve from the host root; because there is no return value, an error
     * status surfaces as an exception.
     */
    @POST("api/v1/allergies")
    suspend fun addAllergy(
        @Body allergy: AllergyRequest
    )

    @GET("/api/v1/allergies")
    suspend fun getAllergies(
        @Query("patientId") patientId: String
    ) : List<Allergy>

    @PUT("api/v1/allergies/{allergyId}")
    suspend fun editAllergy(
        @Body allergy: AllergyRequest,
        @Path("allergyId") allergyId: String
    ): Response<Unit>

    /**
     * The allergy id goes in the path and the discontinue details go in the JSON body; restore
     * below takes only the id.
     */
    @PUT("/api/v1/allergies/{allergyId}/discontinue")
    suspend fun discontinue(
        @Path("allergyId") allergyId: String,
        @Body discontinueRequest: AllergyDiscontinueRequest
    ): Response<Unit>

    @PUT("/api/v1/allergies/{allergyId}/restore")
    suspend fun restore(
        @Path("allergyId") allergyId: String
    ): Response<Unit>
}
