package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.models.QAComment

/**
 * Gateway dedicated to comment return reason messages attached to tasks.
 *
 */
interface CommentsGateway {

    /**
     * Fetches return reason messages sent within the comment section attached to
     * a task.
     * @param taskId String
     */
    suspend fun fetchReturnCommentsByTaskId(taskId: String) : List<QAComment>

    /**
     * Sends a return reason message for a task.
     * @param taskId String
     * @param text String
     */
    suspend fun sendReturnCommentMessage(taskId: String, text: String)
}
