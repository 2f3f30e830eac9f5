/*
 * File attachment by path, name and size; only isUploaded is mutable, default false.
 */
package com.dalmefen.hospice.model.message

data class Attachment(
    val filePath: String,
    val fileName: String,
    val fileSize: Long,
    var isUploaded: Boolean = false
)
