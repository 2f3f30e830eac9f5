/*
 * Retrofit service for uploading and locating assets. postFile and postAssets both post to the
 * same v1 route, one as a multipart upload and one as a JSON body answered with a token.
 * postMessageAssets uses the v2 route, and getAssetUrl turns an asset id into its URL wrapper.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.AssetFileRaw
import com.dalmefen.hospice.service.api.models.AssetTokenRaw
import com.dalmefen.hospice.service.api.models.AssetUrlRaw
import com.dalmefen.hospice.service.api.models.MessageAssetRequest
import com.dalmefen.hospice.service.api.models.MessageAssetResponse
import com.dalmefen.hospice.service.api.models.PostResponseRaw
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

@JvmSuppressWildcards
@Suppress("KotlinConstantConditions")
interface AssetsWebServices {
    /**
     * The assetUrl argument is sent unchanged as the Authorization header value, and the part
     * keeps the name and headers it was built with.
     */
    @Multipart
    @POST("/api/v1/assets")
    suspend fun postFile(
        @Header("Authorization") assetUrl: String,
        @Part file: MultipartBody.Part
    ) : Response<PostResponseRaw>

    @POST("/api/v1/assets")
    suspend fun postAssets(
        @Body request: AssetFileRaw?
    ): AssetTokenRaw

    @POST("/api/v2/assets")
    suspend fun postMessageAssets(
        @Body request: MessageAssetRequest
    ): MessageAssetResponse

    @GET("/api/v1/assets/{id}/url")
    suspend fun getAssetUrl(@Path("id") assetId: String): AssetUrlRaw
}
