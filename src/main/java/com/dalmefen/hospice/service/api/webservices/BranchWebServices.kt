/*
 * Retrofit service that fetches every branch in a single unpaged call with no parameters.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.BranchRaw
import retrofit2.http.GET

@JvmSuppressWildcards
interface BranchWebServices {

    @GET("/api/v1/branches")
    suspend fun getAllBranches(
    ): List<BranchRaw>
}
