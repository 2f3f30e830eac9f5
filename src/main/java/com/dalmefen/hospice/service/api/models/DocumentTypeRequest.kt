/*
 * Holds the same two fields as DocumentTypeReqRaw without @SerializedName, so a serializer falls
 * back to the property names, which match that class's keys.
 */
package com.dalmefen.hospice.service.api.models

data class DocumentTypeRequest(
    val providerIds: List<String>? = null,
    val category: Int? = null
)
