package com.dalmefen.hospice.service.api.requests

/**
 * Body of a QA return comment reply; the JSON key is "text".
 */
data class SendCommentRequest(
    val text: String
)
