/*
 * Same id and type pair as DocumentTypeResRaw, without Gson name annotations.
 */
package com.dalmefen.hospice.service.api.models

data class DocumentTypeResponse(
    val id: String? = null,
    val type: String? = null
)
