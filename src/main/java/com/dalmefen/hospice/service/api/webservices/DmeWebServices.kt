/*
 * Retrofit service that searches DMEs by name term.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.DMERaw
import retrofit2.http.GET
import retrofit2.http.Query

@JvmSuppressWildcards
@Suppress("KotlinConstantConditions")
interface DmeWebServices {
    /**
     * Each provider id is sent as a repeated providerIds parameter, and an empty array adds none.
     */
    @GET("api/v1/agencydmes/search")
    suspend fun searchDmeByName(
        @Query("term") term: String,
        @Query("providerIds") providerIds: Array<String>
    ): List<DMERaw>
}
