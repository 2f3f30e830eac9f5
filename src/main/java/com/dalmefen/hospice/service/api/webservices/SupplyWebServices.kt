/*
 * Declares calls to list a patient's supplies and to search supplies by name.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.AgencySupplyRaw
import com.dalmefen.hospice.service.api.models.SupplyRaw
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SupplyWebServices {
    @GET("/api/v1/patients/{patientId}/supplies")
    suspend fun getSuppliesList(@Path("patientId") patientId: String): List<SupplyRaw>

    /**
     * Each element of providerIds becomes a separate ProviderIds query parameter, so two ids add
     * it twice and an empty array adds none.
     */
    @GET("api/v1/supplies/searchByName")
    suspend fun searchSuppliesByName(
        @Query("term") searchText: String,
        @Query("ProviderIds") providerIds: Array<String>
    ): List<AgencySupplyRaw>
}
