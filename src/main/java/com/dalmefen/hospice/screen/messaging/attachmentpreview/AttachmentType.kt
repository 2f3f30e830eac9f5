package com.dalmefen.hospice.screen.messaging.attachmentpreview

/**
 * Enum class to represent the type of source picker from attachments.
 */
enum class AttachmentType {
    /**
     * Source picker an attachment was chosen from.
     */
    CAMERA,
    GALLERY,
    DOCUMENT,
}
