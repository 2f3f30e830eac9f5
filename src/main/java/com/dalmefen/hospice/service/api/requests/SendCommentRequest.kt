package com.dalmefen.hospice.service.api.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of a reply to a QA return comment (POST /api/v1/return-comments/{taskId}).
 */
data class SendCommentRequest(
    @SerializedName("text")
    val text: String
)
