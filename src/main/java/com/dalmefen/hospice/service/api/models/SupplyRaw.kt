/*
 * Holds one supply entry as exchanged in JSON, with each property bound to its JSON key through
 * Gson's SerializedName annotation.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * unitCost and quantity have no defaults, so Kotlin callers must always pass them; the nullable
 * strings default to empty rather than null, and isRelated, hasDispensationRequest and deliverTo
 * default to true.
 */
data class SupplyRaw(
    @SerializedName("id") val id: String? = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("unitCost") val unitCost: Double,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("isFormulary") val isFormulary: Boolean = false,
    @SerializedName("startDate") val startDate: String? = "",
    @SerializedName("endDate") val endDate: String? = "",
    @SerializedName("supplyId") val supplyId: String? = "",
    @SerializedName("associatedTaskId") val associatedTaskId: String? = "",
    @SerializedName("isRelated") val isRelated: Boolean = true,
    @SerializedName("notRelatedComments") val notRelatedComments: String? = "",
    @SerializedName("dispensationRequestId") val dispensationRequestId: String? = "",
    @SerializedName("hasDispensationRequest") val hasDispensationRequest: Boolean = true,
    @SerializedName("isReorder") val isReorder: Boolean = false,
    @SerializedName("deliverTo") val deliverTo: Boolean = true
)
