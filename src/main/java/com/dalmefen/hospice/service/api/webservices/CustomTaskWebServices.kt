/*
 * Retrofit service that fetches non-patient activities as custom tasks, sending the request
 * criteria in a POST body rather than in URL parameters.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.CustomTaskRaw
import com.dalmefen.hospice.service.api.models.NonPatientActivityRequest
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
@Suppress("KotlinConstantConditions")
interface CustomTaskWebServices {

    @POST("/api/v1/customtasks/non-patient-activities")
    suspend fun getPatientActivities(
        @Body request: NonPatientActivityRequest
    ): List<CustomTaskRaw>

}
