package com.dalmefen.hospice.service.api.response

/**
 * Id of the screening the server created; read by property name, so the JSON key is "id".
 */
data class ScreeningIdResponse(
    val id: String
)
