/*
 * Upload result record; only isUploaded and filePath can change after construction.
 */
package com.dalmefen.hospice.service.api.models

data class AssetResponse(
    val token: String,
    val assetId: String,
    val isSuccessful: Boolean,
    val attachmentNumber: Int,
    var isUploaded: Boolean = false,
    var filePath: String
)
