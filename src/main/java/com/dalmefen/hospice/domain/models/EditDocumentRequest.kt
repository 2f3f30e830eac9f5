/*
 * Holds the document edit fields, each optional and null when omitted.
 */
package com.dalmefen.hospice.domain.models

data class EditDocumentRequest(
    val uploadTypeId: String? = null,
    val patientVersionId: String? = null,
    val documentName: String? = null
)
