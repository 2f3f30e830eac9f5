/*
 * Declares suspending task operations: fetching tasks, completed tasks, signatures and
 * attachments; scheduling and updating tasks; locking visits; and marking tasks missed. Several
 * members are marked as throwing OfflineException for Java callers.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.models.AssetId
import com.dalmefen.hospice.domain.models.CompletedTask
import com.dalmefen.hospice.domain.models.Task
import com.dalmefen.hospice.domain.models.TaskDocumentsResItem
import com.dalmefen.hospice.domain.models.TaskIds
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.domain.requests.NewTaskScheduleRequest
import com.dalmefen.hospice.domain.requests.TaskDocUploadReq
import com.dalmefen.hospice.domain.requests.UpdateTaskRequest
import com.dalmefen.hospice.model.exceptions.OfflineException

interface TasksGateway {
    /**
     * Takes a list of start-date strings rather than a single range, together with both a
     * patientId and a userId.
     */
    @Throws(OfflineException::class)
    suspend fun fetchByPatientId(patientId: String, userId: String, startDates: List<String>): List<Task>
    suspend fun fetchCompletedTaskById(taskId: String): CompletedTask
    /**
     * The AssetId result is nullable, so callers must handle null.
     */
    @Throws(OfflineException::class)
    suspend fun fetchSignatureAssetIdById(taskId: String): AssetId?
    suspend fun sendTaskAttachments(taskId: String, request: TaskDocUploadReq)
    suspend fun getTaskAttachments(taskId: String): List<TaskDocumentsResItem>
    /**
     * One method serves both lock states, chosen by toggleLock, and also carries the device name
     * and OS; it returns a String.
     */
    suspend fun toggleVisitLock(
        patientId: String,
        taskId: String,
        deviceName: String,
        deviceOs: String,
        toggleLock: Boolean
    ): String

    @Throws(OfflineException::class)
    suspend fun sendNewTaskSchedule(newTaskScheduleRequest: NewTaskScheduleRequest): TaskIds
    suspend fun searchUsersByTermPerTask(term: String, taskId: String): List<User>
    suspend fun postTasks(newTaskScheduleRequest: NewTaskScheduleRequest): TaskIds
    suspend fun getAllTasks(lineOfService: String): List<Task>
    suspend fun updateTask(updateTaskRequest: UpdateTaskRequest)
    suspend fun getTaskDetailsById(taskId: String):CompletedTask
    /**
     * Only taskId, signatureDate and signatureTime are required; the reason, physician, case
     * manager and narrative may each be null.
     */
    suspend fun markTaskAsMissed(
        taskId: String,
        reasonId: Int?,
        physicianId: String?,
        caseManagerId: String?,
        narrative: String?,
        signatureDate: String,
        signatureTime: String
    )

    suspend fun saveCompletedTask(task: CompletedTask)
    /**
     * Returns a nullable CompletedTask, unlike fetchCompletedTaskById and getTaskDetailsById,
     * whose non-null results rule out null for a missing task.
     */
    suspend fun getCompletedTaskById(taskId: String): CompletedTask?
}
