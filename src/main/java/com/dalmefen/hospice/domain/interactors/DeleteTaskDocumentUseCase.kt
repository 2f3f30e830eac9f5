/*
 * Deletes one document from a task by passing both ids from Params to the DocumentGateway and
 * wrapping the gateway's Unit result in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.DocumentGateway
import org.koin.core.component.inject

class DeleteTaskDocumentUseCase : UseCase<DeleteTaskDocumentUseCase.Params, DeleteTaskDocumentUseCase.Response>() {

    /**
     * Koin resolves this lazily, so the DocumentGateway binding is looked up on first access
     * inside execute.
     */
    private val mGateway: DocumentGateway by inject()

    data class Params(val taskId: String, val documentId: String)

    data class Response(val response: Unit)

    override suspend fun execute(params: Params): Response {
        val response = mGateway.deleteTaskDocument(
            params.taskId,
            params.documentId
        )
        return Response(response)

    }
}
