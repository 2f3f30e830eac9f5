/*
 * Posts a new task schedule through the injected tasks gateway and returns the task ids it yields
 * inside a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.TasksGateway
import com.dalmefen.hospice.domain.models.TaskIds
import com.dalmefen.hospice.domain.requests.NewTaskScheduleRequest
import org.koin.core.component.inject

class AddNewTaskUseCase: UseCase<AddNewTaskUseCase.Params, AddNewTaskUseCase.Response>() {

    private val gateway: TasksGateway by inject()

    /**
     * The request reaches postTasks as given, with no mapping or validation here.
     */
    override suspend fun execute(params: Params): Response =
        Response(taskIds = gateway.postTasks(params.request))

    data class Params(val request: NewTaskScheduleRequest)

    /**
     * Carries the ids produced by the gateway for the posted tasks.
     */
    data class Response(val taskIds: TaskIds)
}
