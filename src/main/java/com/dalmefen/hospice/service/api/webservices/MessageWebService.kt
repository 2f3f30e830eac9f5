/*
 * Declares Retrofit endpoints for conversations, messages, assets, unread counts, device
 * registration and user lookups, mixing v1 and v2 API paths. Paging and filters mostly arrive as
 * query maps built by the caller, so the parameter names sent are whatever keys that map holds.
 * Each call is a suspend function that decodes the body into its declared type and throws on a
 * non-2xx status.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.domain.requests.NewConversationRequest
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.service.api.models.AssetRaw
import com.dalmefen.hospice.service.api.models.ConversationMessageRaw
import com.dalmefen.hospice.service.api.models.MessageDetailsRaw
import com.dalmefen.hospice.service.api.models.NewConversationRaw
import com.dalmefen.hospice.service.api.models.PagedConversationsRaw
import com.dalmefen.hospice.service.api.models.PagedMessagesRaw
import com.dalmefen.hospice.service.api.models.PagedUnreadMessagesRaw
import com.dalmefen.hospice.service.api.models.PagedUsersRaw
import com.dalmefen.hospice.service.api.models.PostResponseRaw
import com.dalmefen.hospice.service.api.models.RegisterDeviceRaw
import com.dalmefen.hospice.service.api.models.UserTitleEnumRaw

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MessageWebService {
    /**
     * The static header marks the request as coming from an Android device, and the query map is
     * copied into the query string with one pair per entry.
     */
    @GET("/api/v1/conversations/{conversationId}/cmessages")
    @Headers("X-Device-Type: Android")
    suspend fun getCMessages(
        @Path("conversationId")
        conversationId: String,
        @QueryMap
        queryParams:
        Map<String, String>,
    ): PagedMessagesRaw

    @PUT("/api/v2/conversations/{conversationId}/message")
    suspend fun putMessage(
        @Path("conversationId")
        conversationId: String,
        @Body newMessageAttachment: NewConversationRequest,
    ): MessageDetailsRaw

    @POST("/api/v2/conversations")
    suspend fun postConversations(
        @Body newConversationRaw: NewConversationRaw,
    ): PostResponseRaw

    /**
     * Int map values are sent through toString, e.g. mapOf("page" to 2) gives page=2.
     */
    @GET("/api/v1/conversations")
    suspend fun getConversations(
        @QueryMap
        queryParams
        : Map<String, Int>,
    ): PagedConversationsRaw

    @GET("/api/v2/conversations/{conversationId}/assets")
    suspend fun getConversationAssets(
        @Path("conversationId")
        conversationId: String,
        @Query("order")
        order: String,
        @Query("sortBy")
        sortBy: String,
        @Query("uploaderId")
        uploaderId: String,
    ): List<AssetRaw>

    /**
     * Pages through unread conversations with page and pageLength as required query parameters.
     */
    @GET("/api/v1/conversations/unread")
    suspend fun getUnreadMessages(
        @Query("page")
        page: Int,
        @Query("pageLength")
        pageLength: Int,
    ): PagedUnreadMessagesRaw

    /**
     * Kotlin picks this overload when it is called with a conversation id and a String map; it
     * hits the chunk endpoint and returns a bare list rather than a paged wrapper.
     */
    @GET("/api/v1/conversations/{conversationId}/chunk")
    suspend fun getUnreadMessages(
        @Path("conversationId")
        conversationId: String,
        @QueryMap
        queryParams:
        Map<String, String>,
    ): List<ConversationMessageRaw>

    /**
     * Sends the same Android header as getCMessages but uses the v2 messages path and an
     * Int-valued query map.
     */
    @GET("/api/v2/conversations/{conversationId}/messages")
    @Headers("X-Device-Type: Android")
    suspend fun getMessages(
        @Path("conversationId")
        conversationId: String,
        @QueryMap
        queryParams:
        Map<String, Int>,
    ): PagedMessagesRaw

    @POST("/api/v1/notification/registerDevice")
    suspend fun registerDevice(
        @Body
        registerDeviceRaw: RegisterDeviceRaw,
    ): SimpleCallback

    @GET("/api/v1/users/{id}/title")
    suspend fun getUserTitle(
        @Path("id")
        id: String,
    ): UserTitleEnumRaw

    /**
     * The query keys come from the caller's map, and the non-null Map type rules out null values,
     * which Retrofit would reject.
     */
    @GET("/api/v1/users/lean")
    suspend fun getUsers(
        @QueryMap
        queryParams:
        Map<String, String>,
    ): PagedUsersRaw
}
