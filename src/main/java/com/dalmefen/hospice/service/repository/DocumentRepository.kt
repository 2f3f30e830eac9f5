/*
 * Deletes a document that belongs either to a patient or to a task through the document web
 * service. Both calls rethrow HTTP errors through handleErrorBody with the same message.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.DocumentGateway
import com.dalmefen.hospice.service.api.HospiceWebServices
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

internal class DocumentRepository : BaseRemoteService(), DocumentGateway, KoinComponent {

    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun deleteDocument(patientId: String, documentId: String) {
        // Runs outside executeRequest, so only HttpException goes through handleErrorBody here,
        // and any other failure reaches the caller as thrown.
        try {
            val service = hospiceWebServices.provideDocumentWebServices()
            service.deleteDocument(patientId, documentId)
        } catch (exception: HttpException) {
            throw exception.handleErrorBody("DELETE document failed")
        }
    }

    /**
     * Finds the document by task id instead of patient id, and otherwise works like
     * deleteDocument.
     */
    override suspend fun deleteTaskDocument(taskId: String, documentId: String) {
        try {
            val service = hospiceWebServices.provideDocumentWebServices()
            service.deleteTaskDocument(taskId, documentId)
        } catch (exception: HttpException) {
            throw exception.handleErrorBody("DELETE document failed")
        }
    }
}
