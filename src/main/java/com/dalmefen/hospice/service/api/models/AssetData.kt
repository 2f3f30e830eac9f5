/*
 * Holds a file's name, size and path, with upload and temp flags defaulting false.
 */
package com.dalmefen.hospice.service.api.models

data class AssetData(
    val fileName: String,
    val fileSize: Long,
    var attachmentNumber: Int,
    var filePath: String,
    var isUploaded: Boolean = false,
    var isTempFile: Boolean = false
)
