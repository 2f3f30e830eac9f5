/*
 * Reads and posts the return comments of a task through the service that HospiceWebServices
 * provides, and runs each call inside executeRequest. An HTTP failure is caught and rethrown as
 * whatever handleErrorBody builds, with a message that names the call that failed.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.CommentsGateway
import com.dalmefen.hospice.domain.models.QAComment
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.api.requests.SendCommentRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

internal class CommentsRepository : BaseRemoteService(), CommentsGateway, KoinComponent {

    /**
     * Koin resolves this on first access, not when the repository is constructed.
     */
    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun fetchReturnCommentsByTaskId(taskId: String) = executeRequest {
        try {
            val service = hospiceWebServices.provideReturnCommentsWebServices()
            val response = service.getComments(taskId)
            // Joins first and last name with one space, so "Ana" and "Ruiz" become the display
            // name "Ana Ruiz".
            response.map {
                QAComment(it.id, it.userId, "${it.firstName} ${it.lastName}", it.text)
            }
        } catch (exception: HttpException) {
            throw exception.handleErrorBody("GET return comments call failed")
        }
    }

    override suspend fun sendReturnCommentMessage(taskId: String, text: String) {
        // The function has a block body, so the POST result is dropped and callers get Unit.
        executeRequest {
            try {
                val service = hospiceWebServices.provideReturnCommentsWebServices()
                val request = SendCommentRequest(text)
                service.postComment(taskId, request)
            } catch (exception: HttpException) {
                throw exception.handleErrorBody("POST return comments call failed")
            }
        }
    }
}
