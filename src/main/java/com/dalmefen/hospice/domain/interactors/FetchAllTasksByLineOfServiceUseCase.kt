/*
 * Fetches the tasks for one line of service by handing the value from Params to the tasks gateway
 * and returning its list inside a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.TasksGateway
import com.dalmefen.hospice.domain.models.Task
import org.koin.core.component.inject

class FetchAllTasksByLineOfServiceUseCase :
    UseCase<FetchAllTasksByLineOfServiceUseCase.Params,
            FetchAllTasksByLineOfServiceUseCase.Response>()
{
    /**
     * Koin resolves this lazily; a missing binding only fails at first access in execute.
     */
    private val gateway: TasksGateway by inject()

    override suspend fun execute(params: Params): Response {
        val tasks = gateway.getAllTasks(params.lineOfService)
        return Response(tasks)
    }

    data class Params(
        val lineOfService: String,
    )

    data class Response(
        val tasks: List<Task>,
    )
}
