/*
 * Forwards a task update request unchanged to the tasks gateway; the result type is Unit, so
 * callers learn only that the call returned.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.TasksGateway
import com.dalmefen.hospice.domain.requests.UpdateTaskRequest
import kotlin.Unit
import org.koin.core.component.inject

class UpdateTaskUseCase : UseCase<UpdateTaskUseCase.Params, Unit>() {

    private val gateway: TasksGateway by inject()

    override suspend fun execute(params: Params) {
        val request = params.request
        gateway.updateTask(request)
    }

    data class Params(val request: UpdateTaskRequest)
}
