/*
 * Loads one task's attachments: execute hands the task id to the Koin-injected TasksGateway and
 * wraps the returned list in Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.TasksGateway
import com.dalmefen.hospice.domain.models.TaskDocumentsResItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TaskAttachmentsListUseCase : UseCase<TaskAttachmentsListUseCase.Params, TaskAttachmentsListUseCase.Response>(), KoinComponent {

    data class Response(val response: List<TaskDocumentsResItem>)
    data class Params(val taskId: String)

    /**
     * Koin resolves this on first use, so a TasksGateway binding must exist before execute runs.
     */
    private val gateway: TasksGateway by inject()

    override suspend fun execute(params: Params) = Response(gateway.getTaskAttachments(params.taskId))
}
