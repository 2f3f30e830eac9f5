package com.dalmefen.hospice.service.api.response

/**
 * Id of the contact the server created; read by property name, so the JSON key is "id".
 */
data class ContactIdResponse(
    val id: String
)
