package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.TasksGateway
import com.dalmefen.hospice.domain.models.AssetId
import com.dalmefen.hospice.domain.models.CompletedTask
import com.dalmefen.hospice.domain.models.Task
import com.dalmefen.hospice.domain.models.TaskDocumentsResItem
import com.dalmefen.hospice.domain.models.TaskIds
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.domain.requests.NewTaskScheduleRequest
import com.dalmefen.hospice.domain.requests.TaskDocUploadReq
import com.dalmefen.hospice.domain.requests.UpdateTaskRequest
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.api.models.MarkAsMissedVisitRaw
import com.dalmefen.hospice.service.api.models.ToggleLockRequestRaw
import com.dalmefen.hospice.service.database.room.localServices.ICompletedTaskLocalService
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.service.mappers.toRaw
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

/**
 * Task gateway that serves most calls from the remote task service through executeRequest and
 * keeps completed tasks in the local store. Both dependencies are injected lazily through Koin, so
 * they resolve on first use.
 */
class TasksRepository : BaseRemoteService(), TasksGateway, KoinComponent {
    private val hospiceWebServices: HospiceWebServices by inject()
    private val completedTaskLocalService: ICompletedTaskLocalService by inject()

    override suspend fun fetchByPatientId(
        patientId: String,
        userId: String,
        startDates: List<String>
    ): List<Task> = executeRequest {
        try {
            val tasksWebService = hospiceWebServices.provideTaskWebServices()
            // The service expects startDates before userId, which is not the order this method
            // takes them in. Keep the positional order if the parameters are reordered.
            tasksWebService.getTasks(
                patientId,
                startDates,
                userId,
                false,
                false,
                false
            ).map {
                it.toDomain()
            }
        } catch (e: HttpException) {
            // handleErrorBody returns the exception to raise, and it is thrown here. As a result,
            // an HTTP error reaches callers as that value rather than as the raw HttpException.
            throw handleErrorBody(e, "GET tasks call failed")
        }
    }

    /**
     * This sends the same request as postTasks and returns the ids from the response.
     */
    override suspend fun sendNewTaskSchedule(newTaskScheduleRequest: NewTaskScheduleRequest): TaskIds {
        return executeRequest {
            try {
                val tasksWebService = hospiceWebServices.provideTaskWebServices()
                tasksWebService.postTasks(
                    newTaskScheduleRequest.toRaw()
                ).toDomain()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "POST tasks call failed")
            }
        }
    }

    override suspend fun fetchCompletedTaskById(taskId: String): CompletedTask = executeRequest {
        val tasksWebService = hospiceWebServices.provideTaskWebServices()
        tasksWebService.getCompletedTaskInfo(taskId).toDomain()
    }

    /**
     * This writes to the local store only and makes no network call.
     */
    override suspend fun saveCompletedTask(task: CompletedTask) {
        completedTaskLocalService.saveCompletedTask(task)
    }

    /**
     * This reads from the local store only. The result is null when the local service has nothing
     * for the id.
     */
    override suspend fun getCompletedTaskById(taskId: String): CompletedTask? {
        return completedTaskLocalService.getCompletedTask(taskId)
    }

    override suspend fun fetchSignatureAssetIdById(taskId: String): AssetId = executeRequest {
        val tasksWebService = hospiceWebServices.provideTaskWebServices()
        tasksWebService.getSignatureAssetId(taskId).toDomain()
    }

    override suspend fun searchUsersByTermPerTask(term: String, taskId: String): List<User> {
        return executeRequest {
            try {
                val tasksWebService = hospiceWebServices.provideTaskWebServices()
                tasksWebService.getUserByTask(
                    taskId,
                    term
                ).map {
                    it.toDomain()
                }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "GET user by tasks call failed")
            }
        }
    }

    override suspend fun getTaskAttachments(taskId: String): List<TaskDocumentsResItem> {
        return executeRequest {
            try {
                val tasksWebService = hospiceWebServices.provideTaskWebServices()
                tasksWebService.getTaskAttachments(
                    taskId
                ).map {
                    it.toDomain()
                }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "GET attachment by tasks call failed")
            }
        }
    }

    override suspend fun sendTaskAttachments(taskId: String, request: TaskDocUploadReq) {
        executeRequest {
            try {
                val tasksWebService = hospiceWebServices.provideTaskWebServices()
                tasksWebService.sendTaskAttachments(
                    taskId,request.toRaw()
                )
            } catch (e: HttpException) {
                throw handleErrorBody(e, "GET attachment by tasks call failed")
            }
        }
    }

    override suspend fun getAllTasks(lineOfService: String): List<Task> {
        return executeRequest {
            try {
                val tasksWebService = hospiceWebServices.provideTaskWebServices()
                tasksWebService.getAllTasks(lineOfService = lineOfService).map {
                    it.toDomain()
                }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "GET task by line of service call failed")
            }
        }
    }

    override suspend fun getTaskDetailsById(taskId: String): CompletedTask {
        return executeRequest {
            try {
                val tasksWebService = hospiceWebServices.provideTaskWebServices()
                tasksWebService.getTaskDetailsById(taskId = taskId).toDomain()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "GET task by line of service call failed")
            }
        }
    }

    override suspend fun postTasks(newTaskScheduleRequest: NewTaskScheduleRequest): TaskIds {
        return executeRequest {
            try {
                val tasksWebService = hospiceWebServices.provideTaskWebServices()
                tasksWebService.postTasks(newTaskScheduleRequest.toRaw()).toDomain()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "POST tasks call failed")
            }
        }
    }

    override suspend fun updateTask(updateTaskRequest: UpdateTaskRequest) {
        executeRequest {
            try {
                val tasksWebService = hospiceWebServices.provideTaskWebServices()
                // The endpoint takes a list, so the single update is sent as a one-element list.
                tasksWebService.putTask(
                    listOf(
                        updateTaskRequest.toRaw()
                    )
                )
            } catch (e: HttpException) {
                throw handleErrorBody(e, "PUT task call failed")
            }
        }
    }

    override suspend fun markTaskAsMissed(
        taskId: String,
        reasonId: Int?,
        physicianId: String?,
        caseManagerId: String?,
        narrative: String?,
        signatureDate: String?,
        signatureTime: String?
    ) {
        executeRequest {
            try {
                val tasksWebService = hospiceWebServices.provideTaskWebServices()
                // Each mailed flag is set only when its matching id is present. For example, a
                // null physicianId sends ismdmailed = false and mdId = null, while a non-null
                // caseManagerId sends isCaseManagermailed = true along with that id.
                tasksWebService.markasmissed(
                    taskId,
                    MarkAsMissedVisitRaw(
                        reason = reasonId,
                        isRNCaseManagerNotified = caseManagerId != null,
                        rnCaseManagerId = caseManagerId,
                        isPhysicianNotified = physicianId != null,
                        physicianId = physicianId,
                        narrative = narrative,
                        signatureDate = signatureDate,
                        signatureTime = signatureTime
                    )
                )
            } catch (e: HttpException) {
                throw handleErrorBody(e, "PUT task as missed")
            }
        }
    }

    override suspend fun toggleVisitLock(
        patientId: String,
        taskId: String,
        deviceName: String,
        deviceOs: String,
        toggleLock: Boolean
    ): String {
        return executeRequest {
            try {
                val tasksWebService = hospiceWebServices.provideTaskWebServices()
                // patientId goes both in the call's first argument and inside the request body.
                // Only the response's message text is returned to the caller.
                tasksWebService.toggleVisitLock(
                    patientId, ToggleLockRequestRaw(
                        patientId = patientId,
                        taskId = taskId,
                        deviceName = deviceName,
                        deviceOS = deviceOs,
                        lock = toggleLock
                    )
                ).message
            } catch (e: HttpException) {
                throw handleErrorBody(e, "POST toggle visit lock call failed")
            }
        }
    }
}
