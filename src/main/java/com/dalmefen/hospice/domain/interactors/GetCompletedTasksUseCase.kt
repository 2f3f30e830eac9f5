/*
 * Loads one completed task by id from the injected TasksGateway and wraps it in a Response that
 * always holds a non-null task.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.TasksGateway
import com.dalmefen.hospice.domain.models.CompletedTask
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetCompletedTasksUseCase : UseCase<GetCompletedTasksUseCase.Params, GetCompletedTasksUseCase.Response>(),
	KoinComponent {

	private val tasksGateway: TasksGateway by inject()
	override suspend fun execute(params: Params): Response {
		// If the gateway returns null, the !! throws a NullPointerException to the caller, so no
		// Response is built.
		val response = tasksGateway.getCompletedTaskById(params.taskId)!!
		return Response(response)
	}

	data class Params(
		val taskId: String
	)

	data class Response(
		val completedTask: CompletedTask
	)
}
