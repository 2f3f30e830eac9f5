/*
 * Declares calls to page and sort the vendor list, read one vendor by id, and search vendors by
 * name.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.PagedVendorRaw
import com.dalmefen.hospice.service.api.models.SearchVendorRaw
import com.dalmefen.hospice.service.api.models.VendorRaw
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VendorsWebServices {
    /**
     * Each providerIds element is sent as a separate parameter, while searchVendor takes one
     * string, so several ids there travel as a single value that the caller has built.
     */
    @GET("/api/v1/vendors")
    suspend fun getVendorList(
        @Query("page") pageNumber: Int,
        @Query("pageLength") pageLength: Int,
        @Query("term") searchText: String,
        @Query("providerIds") providerIds: Array<String>,
        @Query("sortBy") sortBy: String,
        @Query("order") order: String
    ): PagedVendorRaw

    @GET("/api/v1/vendors/{Id}")
    suspend fun getVendorDetailsById(@Path("Id") id: String): VendorRaw

    @GET("api/v1/vendors/slim")
    suspend fun searchVendor(
        @Query("name") searchText: String,
        @Query("providerIds") providerIds: String
    ): List<SearchVendorRaw>
}
