/*
 * Retrofit service that ends the signed-in session through the end-session route.
 */
package com.dalmefen.hospice.service.api.webservices

import retrofit2.http.GET
import retrofit2.http.Query

@JvmSuppressWildcards
@Suppress("KotlinConstantConditions")
interface AuthWebServices {
    /**
     * This follows OpenID Connect logout: each argument, including the redirect URI, is
     * URL-encoded into the query string.
     */
    @GET("/connect/endsession")
    suspend fun endSession(
        @Query("id_token_hint") idTokenHint: String,
        @Query("post_logout_redirect_uri") postLogoutRedirectUrl: String,
        @Query("state") state: String
    ): String
}
