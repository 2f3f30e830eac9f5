/*
 * Declares calls for the signed-in user, other users' profiles, photos, permissions and locations,
 * a user's visit schedule, non-patient activities and infection reports, a paged user search, and
 * the auto-download setting. Every call parses its reply body, so a non-2xx status surfaces as an
 * exception from the suspend call rather than as a returned value.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.AutoDownloadToggleRaw
import com.dalmefen.hospice.service.api.models.AutoDownloadToggleResponseRaw
import com.dalmefen.hospice.service.api.models.InfectionReportRaw
import com.dalmefen.hospice.service.api.models.NonPatientActivityRaw
import com.dalmefen.hospice.service.api.models.PagedUsersRaw
import com.dalmefen.hospice.service.api.models.PermissionResourceRaw
import com.dalmefen.hospice.service.api.models.PhotoRaw
import com.dalmefen.hospice.service.api.models.UserLocationsRaw
import com.dalmefen.hospice.service.api.models.UserProfileRaw
import com.dalmefen.hospice.service.api.models.UserRaw
import com.dalmefen.hospice.service.api.models.VisitRaw
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserWebServices {
    @GET("/api/v1/users/current")
    suspend fun getCurrentUser(): UserRaw

    @GET("/api/v1/users/{id}/slim")
    suspend fun getUserProfile(@Path("id") userId: String): UserProfileRaw

    /**
     * Each map entry becomes its own URL-encoded query parameter, so the caller chooses the
     * filters; an empty map sends the path with no query.
     */
    @GET("/api/v1/users/{id}/schedule/mobile")
    suspend fun getUserVisits(
        @Path("id") userId: String,
        @QueryMap queryMap: Map<String, String>
    ): List<VisitRaw>

    /**
     * Takes the same date range and schedule state filters as getUserInfectionReport.
     */
    @GET("/api/v1/users/{id}/non-patient-activities")
    suspend fun getUserNonPatientVisits(
        @Path("id") userId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("scheduleState") scheduleState: String
    ): List<NonPatientActivityRaw>

    @GET("/api/v1/users/{id}/infectionreports")
    suspend fun getUserInfectionReport(
        @Path("id") userId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("scheduleState") scheduleState: String
    ): List<InfectionReportRaw>

    @GET("/api/v1/users/{userId}/photo")
    suspend fun getUserPhoto(@Path("userId") userId: String): PhotoRaw

    /**
     * As with getUserVisits, filters arrive as a map, with one query parameter per entry.
     */
    @GET("/api/v1/users")
    suspend fun getUsers(@QueryMap queryParams: Map<String, String>): PagedUsersRaw

    @GET("/api/v1/users/permissions")
    suspend fun getUserPermissions(): List<PermissionResourceRaw>

    @GET("/api/v1/users/{id}")
    suspend fun getUsersLocations(
        @Path("id") id: String
    ): UserLocationsRaw

    @GET("/api/v1/users/user-visits-download-toggle")
    suspend fun getUserAutoDownloadFlag(): AutoDownloadToggleRaw

    /**
     * Sends an AutoDownloadToggleRaw, the same type that getUserAutoDownloadFlag reads, so a value
     * that was read can be posted back after it is changed.
     */
    @POST("/api/v1/users/toggle-user-visits-download")
    suspend fun toggleUserAutoDownloadFlag(
        @Body body: AutoDownloadToggleRaw
    ): AutoDownloadToggleResponseRaw
}
