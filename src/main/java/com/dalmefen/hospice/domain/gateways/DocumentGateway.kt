package com.dalmefen.hospice.domain.gateways

/**
 * A gateway dedicated to delete patient documents &
 * delete task documents
 *
 */
interface DocumentGateway {
    /**
     * Patient and task documents are deleted through separate calls keyed by their owner's id.
     */
    suspend fun deleteDocument(
        patientId: String,
        documentId: String
    )

    suspend fun deleteTaskDocument(
        taskId: String,
        documentId: String
    )
}
