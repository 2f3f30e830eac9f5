package com.dalmefen.hospice.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A document attached to a task. Passed to the delete dialog in its arguments, so it is
 * Parcelable.
 */
@Parcelize
data class TaskDocumentsResItem(
    val lastUpdated: String?,
    val uploadType: String?,
    val id: String?,
    val mimeType: String?,
    val documentName: String?,
    val url: String?
) : Parcelable
