/*
 * Bundles message text and an importance flag; attachment size and name default when omitted.
 */
package com.dalmefen.hospice.domain.requests

data class NewMessageAttachmentRequest (
    val isImportant: Boolean,
    val message: String,
    val fileSize: Int = 0,
    val fileName: String = ""
)
