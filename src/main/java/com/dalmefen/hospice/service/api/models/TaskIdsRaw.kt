/*
 * Gson model of a reply carrying a list of task ids and an optional message.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class TaskIdsRaw(
    @SerializedName("ids")
    val ids: List<String>,
    @SerializedName("message")
    val message: String?
)
