/*
 * Searches one task's users by term: execute passes the term and task id to the Koin-injected
 * TasksGateway and wraps the users it returns in Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.TasksGateway
import com.dalmefen.hospice.domain.models.User
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TaskDetailUseCase() : UseCase<TaskDetailUseCase.Params, TaskDetailUseCase.Response>(), KoinComponent {

    data class Response(val responseModel: List<User>)

    data class Params(val taskId: String, val term: String)

    private val gateway: TasksGateway by inject()

    /**
     * The gateway takes the term before the task id, the reverse of their order in Params.
     */
    override suspend fun execute(params: Params) =
        Response(gateway.searchUsersByTermPerTask(params.term, params.taskId))

}
