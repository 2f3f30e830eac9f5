/*
 * Retrofit service for account calls: one reads the account metadata, the other pages through
 * agencies that match a search term.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.AccountMetaRaw
import com.dalmefen.hospice.service.api.models.PagedAgenciesRaw
import retrofit2.http.GET
import retrofit2.http.Query

interface AccountWebServices {
    @GET("/api/v1/accounts/meta")
    suspend fun getAccountMeta(): AccountMetaRaw

    /**
     * Each argument becomes a URL-encoded query parameter, and page and pageLength select the
     * slice that comes back in the paged wrapper.
     */
    @GET("/api/v1/accounts")
    suspend fun getAgencies(
        @Query("term") term: String,
        @Query("page") page: Int,
        @Query("pageLength") pageLength: Int
    ): PagedAgenciesRaw
}
