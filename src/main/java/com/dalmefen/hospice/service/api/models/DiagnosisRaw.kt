/*
 * Holds one diagnosis record read by Gson, with each JSON key tied to a property through
 * @SerializedName and every property nullable with a default.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use; keys missing from the JSON then keep these defaults, though an explicit JSON null still
 * sets the property to null.
 */
data class DiagnosisRaw(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("code")
    val code: String? = "",
    @SerializedName("associatedTaskId")
    val associatedTaskId: String? = "",
    @SerializedName("billable")
    val billable: Boolean? = false,
    @SerializedName("startDate")
    val startDate: String? = "",
    @SerializedName("resolvedDate")
    val resolvedDate: String? = "",
    @SerializedName("order")
    val order: Int? = 0,
    @SerializedName("isRelated")
    val related: Boolean? = true,
    @SerializedName("notRelatedComments")
    val notRelatedComments: String? = "",
    @SerializedName("diagnosisId")
    val diagnosisId: String? = ""

)
