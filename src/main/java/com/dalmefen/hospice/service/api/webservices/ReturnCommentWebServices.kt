/*
 * Declares the calls that list and add return comments keyed by task id; both use the same path
 * with different verbs.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.QACommentRaw
import com.dalmefen.hospice.service.api.requests.SendCommentRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ReturnCommentWebServices {
    @GET("/api/v1/return-comments/{taskId}")
    suspend fun getComments(@Path("taskId") taskId: String): List<QACommentRaw>

    /**
     * A failed post comes back as an unsuccessful Response rather than as an exception.
     */
    @POST("/api/v1/return-comments/{taskId}")
    suspend fun postComment(
        @Path("taskId") taskId: String,
        @Body sendCommentRequest: SendCommentRequest
    ): Response<Unit>
}
