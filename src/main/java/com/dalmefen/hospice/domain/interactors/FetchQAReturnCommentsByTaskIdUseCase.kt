/*
 * Wraps the comments gateway's return-comment lookup for one task. It validates the task id before
 * delegating, then packs the returned list into a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.CommentsGateway
import com.dalmefen.hospice.domain.models.QAComment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchQAReturnCommentsByTaskIdUseCase : UseCase<FetchQAReturnCommentsByTaskIdUseCase.Param, FetchQAReturnCommentsByTaskIdUseCase.Response>(), KoinComponent {

    /**
     * Koin resolves this lazily on first access, so it is only looked up once execute passes the
     * id check.
     */
    private val gateway: CommentsGateway by inject()

    override suspend fun execute(params: Param): Response {
        // Trimming first means a whitespace-only id such as "  " fails too; require throws
        // IllegalArgumentException before any gateway call.
        require(params.taskId.trim().isNotEmpty()) {
            "taskId cannot be empty"
        }

        return Response(gateway.fetchReturnCommentsByTaskId(params.taskId))
    }

    data class Param(val taskId: String)
    data class Response(val comments: List<QAComment>)
}
