package com.dalmefen.hospice.screen.messaging.attachmentpreview

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Subclasses pass their private mUri up, so callers read uri from the base type; only Document
 * carries a mime type.
 */
sealed class AttachmentPreview(val uri: Uri) : Parcelable {
    /**
     * Data class that represents the attachment preview of a file other than an image.
     */
    @Parcelize
    data class Document(
        private val mUri: Uri,
        val mimeType: String
    ) : AttachmentPreview(mUri)

    /**
     * Data class that represents the image attachment preview.
     */
    @Parcelize
    data class Image(
        private val mUri: Uri
    ) : AttachmentPreview(mUri)
}
