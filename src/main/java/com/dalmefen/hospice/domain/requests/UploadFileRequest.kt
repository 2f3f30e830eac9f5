/*
 * Pairs an access token with the path of a file.
 */
package com.dalmefen.hospice.domain.requests

/**
 * Both fields are required and non-null.
 */
data class UploadFileRequest(
    val accessToken: String,
    val filePath: String
)
