/*
 * Fetches a completed task by id from the tasks gateway, saves that same object through the
 * gateway, then returns it in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.TasksGateway
import com.dalmefen.hospice.domain.models.CompletedTask
import org.koin.core.component.inject

class FetchCompletedTasksUseCase : UseCase<FetchCompletedTasksUseCase.Params, FetchCompletedTasksUseCase.Response>() {

  private val tasksGateway: TasksGateway by inject()

  override suspend fun execute(params: Params): Response {
    val task: CompletedTask = tasksGateway.fetchCompletedTaskById(params.taskId)
    // Runs only after the fetch returns; if fetching throws, nothing is saved.
    tasksGateway.saveCompletedTask(task)
    return Response(task)
  }

  data class Params(val taskId: String)

  data class Response(val completedTask: CompletedTask)
}
