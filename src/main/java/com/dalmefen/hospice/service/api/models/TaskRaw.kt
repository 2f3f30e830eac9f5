/*
 * Gson model of one task: the id and both Boolean flags have no default, while name and the meta
 * fields may be null and discipline defaults to 0.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class TaskRaw(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("isIncludedInFrequency")
    val isIncludedInFrequency: Boolean,
    @SerializedName("discipline")
    val discipline: Int = 0,
    @SerializedName("isPrn")
    val isPrn: Boolean,
    @SerializedName("metaId")
    val metaId: String? = null,
    @SerializedName("metaName")
    val metaName: String? = null
)
