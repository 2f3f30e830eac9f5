package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.models.AssetId
import com.dalmefen.hospice.domain.models.CompletedTask
import com.dalmefen.hospice.domain.models.Task
import com.dalmefen.hospice.domain.models.TaskIds
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.domain.requests.NewNonPatientTaskScheduleRequest
import com.dalmefen.hospice.domain.requests.NewTaskScheduleRequest
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.service.mappers.toRaw

import org.koin.core.component.inject

import retrofit2.HttpException

internal class TaskRemoteServiceProvider : BaseRemoteService(), ITaskRemoteService {

    /**
     * Resolved lazily by Koin on first access, so a HospiceWebServices binding must be registered
     * before any method here runs.
     */
    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun getTasks(
        patientId: String,
        userId: String,
        startDates: ArrayList<String>
    ): List<Task> = executeRequest {
        try {
            // The task service is requested anew on every call rather than kept in a field.
            val taskService = hospiceWebServices.provideTaskWebServices()

            // The argument order differs from this method's signature: startDates comes before
            // userId, followed by three flags fixed at false.
            taskService.getTasks(patientId, startDates, userId, false, false, false).map {
                it.toDomain()
            }
        } catch (e: HttpException) {
            // handleErrorBody returns the exception to throw, carrying this call-specific message.
            throw e.handleErrorBody(
                "GET tasks call failed"
            )
        }
    }

    override suspend fun postTasks(newTaskScheduleRequest: NewTaskScheduleRequest): TaskIds =
        executeRequest {
            try {
                val taskService = hospiceWebServices.provideTaskWebServices()
                taskService.postTasks(newTaskScheduleRequest.toRaw()).toDomain()
            } catch (e: HttpException) {
                throw e.handleErrorBody(
                    "POST tasks call failed"
                )
            }
        }

    override suspend fun getCompletedTaskInfo(taskId: String): CompletedTask = executeRequest {
        hospiceWebServices.provideTaskWebServices().getCompletedTaskInfo(taskId).toDomain()
    }

    override suspend fun getCompletedNonPatientTaskInfo(taskId: String): CompletedTask =
        executeRequest {
            hospiceWebServices.provideTaskWebServices().getCompletedNonPatientTaskInfo(taskId)
                .toDomain()
        }

    override suspend fun getSignatureAssetId(taskId: String): AssetId = executeRequest {
        hospiceWebServices.provideTaskWebServices().getSignatureAssetId(taskId).toDomain()
    }

    override suspend fun getUsersByTask(term: String, taskId: String): List<User> =
        executeRequest {
            try {
                val taskService = hospiceWebServices.provideTaskWebServices()
                // The service takes taskId before term, the reverse of this method's parameter
                // order; the labeled return yields the mapped list from the lambda.
                return@executeRequest taskService.getUserByTask(taskId, term).map {
                    it.toDomain()
                }
            } catch (e: HttpException) {
                throw e.handleErrorBody(
                    "GET user by tasks call failed"
                )
            }
        }

    override suspend fun postNonPatientTasks(newNonPatientTaskScheduleRequest: NewNonPatientTaskScheduleRequest): TaskIds =
        executeRequest {
            try {
                val taskService = hospiceWebServices.provideTaskWebServices()
                taskService.postNonPatientTasks(newNonPatientTaskScheduleRequest.toRaw()).toDomain()
            } catch (e: HttpException) {
                // This shares its message with postTasks, so the message alone does not tell the
                // two post calls apart.
                throw e.handleErrorBody(
                    "POST tasks call failed"
                )
            }
        }
}
