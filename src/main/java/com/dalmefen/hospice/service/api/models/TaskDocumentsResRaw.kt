/*
 * Wraps the list of task document items held under the JSON key TaskDocumentsResRaw.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class TaskDocumentsResRaw(
    @SerializedName("TaskDocumentsResRaw")
    val taskDocumentsResRaw: List<TaskDocumentsResRawItem>? = null
)
