/*
 * Looks up one completed task by its id through the tasks gateway and wraps the returned
 * CompletedTask in a Response, without changing it.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.TasksGateway
import com.dalmefen.hospice.domain.models.CompletedTask
import org.koin.core.component.inject

class FetchTaskDetailsByTaskIdUseCase : UseCase<FetchTaskDetailsByTaskIdUseCase.Params, FetchTaskDetailsByTaskIdUseCase.Response>() {

    data class Params(val taskId: String)

    data class Response(val taskDetail: CompletedTask)

    /**
     * Koin resolves this lazily on first access, so a missing binding only fails when execute
     * runs.
     */
    private val gateway: TasksGateway by inject()

    override suspend fun execute(
        params: Params
    ): Response {
        return Response(gateway.getTaskDetailsById(taskId = params.taskId))
    }
}
