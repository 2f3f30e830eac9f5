/*
 * Declares the task calls: finding available and assignable tasks, scheduling patient and
 * non-patient tasks, reading completed task details and attachments, marking visits missed,
 * posting checkout notes, fetching the day's route and bulk-updating tasks. The scheduling posts
 * return the created ids in TaskIdsRaw. Calls returning Response<Unit> leave status checks to the
 * caller, while the others throw on a non-2xx reply.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.AssetIdRaw
import com.dalmefen.hospice.service.api.models.CompletedTaskRaw
import com.dalmefen.hospice.service.api.models.MarkAsMissedVisitRaw
import com.dalmefen.hospice.service.api.models.NewNonPatientTaskScheduleRaw
import com.dalmefen.hospice.service.api.models.NewTaskScheduleRaw
import com.dalmefen.hospice.service.api.models.RoutesRaw
import com.dalmefen.hospice.service.api.models.TaskDocUploadRaw
import com.dalmefen.hospice.service.api.models.TaskDocumentsResRawItem
import com.dalmefen.hospice.service.api.models.TaskIdsRaw
import com.dalmefen.hospice.service.api.models.TaskRaw
import com.dalmefen.hospice.service.api.models.ToggleLockRequestRaw
import com.dalmefen.hospice.service.api.models.ToggleLockResponseRaw
import com.dalmefen.hospice.service.api.models.UpdateTaskRaw
import com.dalmefen.hospice.service.api.models.UserRaw
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TaskWebServices {
    /**
     * Each string in startDate is sent as a separate startDates parameter, so two dates repeat the
     * key; the three booleans are sent as true or false text.
     */
    @GET("/api/v1/patients/{patientId}/available-tasks")
    suspend fun getTasks(
        @Path("patientId") patientId: String,
        @Query("startDates") startDate: List<String>,
        @Query("userId") userId: String,
        @Query("includeExcludable") includeExcludable: Boolean,
        @Query("preAdmissionOnly") isAdmission: Boolean,
        @Query("includeNonPatientActivity") includeNonPatient: Boolean
    ): List<TaskRaw>

    /**
     * searchTerm is sent as the term parameter to narrow the users offered for the given task.
     */
    @GET("/api/v1/customtasks/{taskId}/available-users")
    suspend fun getUserByTask(
        @Path("taskId") taskId: String,
        @Query("term") searchTerm: String
    ): List<UserRaw>

    @GET("/api/v1/customtasks/lean")
    suspend fun getAllTasks(@Query("lineOfService") lineOfService: String): List<TaskRaw>

    @POST("/api/v1/tasks/non-patient-activity")
    suspend fun postNonPatientTasks(@Body newTaskScheduleRequest: NewNonPatientTaskScheduleRaw): TaskIdsRaw

    @POST("/api/v1/tasks")
    suspend fun postTasks(@Body newTaskScheduleRequest: NewTaskScheduleRaw): TaskIdsRaw

    @GET("/api/v1/tasks/{taskId}/mobile")
    suspend fun getCompletedTaskInfo(@Path("taskId") taskId: String): CompletedTaskRaw

    @GET("/api/v1/tasks/{taskId}/non-patient-activity/mobile")
    suspend fun getCompletedNonPatientTaskInfo(@Path("taskId") taskId: String): CompletedTaskRaw

    /**
     * Returns the raw Response, so the caller decides how to handle a rejected missed-visit
     * update.
     */
    @PUT("/api/v1/tasks/{taskId}/markasmissed")
    suspend fun markasmissed(@Path("taskId") taskId: String,
    @Body markAsMissedVisitRaw: MarkAsMissedVisitRaw): Response<Unit>

    /**
     * The origin coordinates are Double values, written as decimal text in the originLatitude and
     * originLongitude parameters.
     */
    @GET("/api/v1/tasks/day-route")
    suspend fun getDayRoute(@Query("date") date: String,
                    @Query("originLatitude") lat: Double,
                    @Query("originLongitude") lng: Double): RoutesRaw

    @POST("/api/v1/tasks/{id}/checkout-note")
    suspend fun toggleVisitLock(
        @Path("id") patientId: String,
        @Body toggleLockRequestRaw: ToggleLockRequestRaw,
    ): ToggleLockResponseRaw

    @GET("/api/v1/tasks/{taskId}/signatureAssetId")
    suspend fun getSignatureAssetId(
        @Path("taskId") taskId: String
    ): AssetIdRaw
    @GET("/api/v1/tasks/{taskId}/task-details-attachments")
    suspend fun getTaskAttachments(
        @Path("taskId") taskId: String
    ): List<TaskDocumentsResRawItem>

    @GET("/api/v1/tasks/{taskId}")
    suspend fun getTaskDetailsById(@Path("taskId") taskId: String): CompletedTaskRaw

    /**
     * Declares no return type, so the reply body is discarded and a non-2xx status is thrown as an
     * exception.
     */
    @POST("/api/v1/tasks/{taskId}/task-details-attachments")
    suspend fun sendTaskAttachments(
        @Path("taskId") taskId: String,
        @Body requestRaw: TaskDocUploadRaw
    )

    /**
     * Sends the whole list in a single request body, so all updates travel in one call, and the
     * caller checks the returned status.
     */
    @PUT("/api/v1/tasks")
    suspend fun putTask(
        @Body tasks: List<UpdateTaskRaw>
    ): Response<Unit>
}
