/*
 * Declares calls to read and replace the default provider list and to fetch one user's clinical
 * permissions.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.ClinicalPermissionsRaw
import com.dalmefen.hospice.service.api.models.ProviderRaw
import com.dalmefen.hospice.service.api.models.UpdateProvidersRaw
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface ProviderWebServices {
    @GET("/api/v1/provider/default")
    suspend fun getProviders(): List<ProviderRaw>

    /**
     * Returns the raw Response, so a rejected update does not throw and the caller must check the
     * status code.
     */
    @PUT("/api/v1/provider/default")
    suspend fun updateProviders(@Body request: UpdateProvidersRaw): Response<Unit>

    @GET("/api/v1/provider/{id}/clinicalsettings")
    suspend fun getUserClinicalPermissions(@Path("id") userId: String): ClinicalPermissionsRaw
}
