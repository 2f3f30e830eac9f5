/*
 * Groups four optional document fields; patientVersionId accepts any type.
 */
package com.dalmefen.hospice.domain.models

data class DocSentRequest(
    val assetId: String? = null,
    val uploadType: String? = null,
    val patientVersionId: Any? = null,
    val documentName: String? = null
)
