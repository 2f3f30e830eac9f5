package com.dalmefen.hospice.service.api.webservices

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Path

/**
 * Both deletes return Response, so a failed status comes back normally; callers must check
 * isSuccessful.
 */
@JvmSuppressWildcards
interface DocumentWebServices {

    /**
     * Deletes a patient document attachment by its document id.
     */
    @DELETE("/api/v1/patients/{patientId}/documents/{id}")
    suspend fun deleteDocument(
        @Path("patientId") patientId: String,
        @Path("id") documentId: String
    ): Response<Unit>

    /**
     * Deletes a patient task document attachment by its document id.
     */
    @DELETE("/api/v1/tasks/{taskId}/task-details-attachments/{id}")
    suspend fun deleteTaskDocument(
        @Path("taskId") taskId: String,
        @Path("id") documentId: String
    ): Response<Unit>
}
