/*
 * Declares calls to page through the screenings for a screened id and to post a new screening,
 * which replies with a ScreeningIdResponse.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.ScreeningDatasetRaw
import com.dalmefen.hospice.service.api.models.ScreeningRequestRaw
import com.dalmefen.hospice.service.api.response.ScreeningIdResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface UserScreeningsWebServices {
    /**
     * Pages are selected by page and pageLength; the fixed Content-Type header is attached even
     * though this GET carries no body.
     */
    @GET("/api/v1/userscreenings")
    @Headers("Content-Type: application/json")
    suspend fun getUserScreenings(
        @Query("screenedId") screenedId: String,
        @Query("page") pageNumber: Int,
        @Query("pageLength") pageLength: Int
    ): ScreeningDatasetRaw

    @POST("/api/v1/userscreenings")
    @Headers("Content-Type: application/json")
    suspend fun postUserScreenings(@Body postRequest: ScreeningRequestRaw): ScreeningIdResponse
}
