/*
 * Declares one Retrofit call that reads the pharmacy integration status for a location whose id is
 * sent as the locationId query parameter.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.PharmacyIntegrationStatusRaw

import retrofit2.http.GET
import retrofit2.http.Query

interface PharmacyIntegrationWebServices {
    @GET("/api/v1/pharmacyintegrations/integration-status")
    suspend fun getPharmacyIntegrationStatus(
        @Query("locationId")
        id: String,
    ): PharmacyIntegrationStatusRaw
}
