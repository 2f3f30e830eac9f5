package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.CommentsGateway
import com.dalmefen.hospice.domain.models.QAComment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Sends a reply to the QA return comments of a task and answers with the task's comments as they
 * stand after the reply.
 */
class ReplyToQAReturnCommentByTaskIdUseCase : UseCase<ReplyToQAReturnCommentByTaskIdUseCase.Params, ReplyToQAReturnCommentByTaskIdUseCase.Response>(), KoinComponent {

    private val gateway: CommentsGateway by inject()

    override suspend fun execute(params: Params): Response {
        // Same check as FetchQAReturnCommentsByTaskIdUseCase; an empty reply is not sent either.
        require(params.taskId.trim().isNotEmpty()) {
            "taskId cannot be empty"
        }
        require(params.text.trim().isNotEmpty()) {
            "Comment cannot be empty"
        }

        gateway.sendReturnCommentMessage(params.taskId, params.text)
        return Response(gateway.fetchReturnCommentsByTaskId(params.taskId))
    }

    data class Params(val taskId: String, val text: String)
    data class Response(val comments: List<QAComment>)
}
