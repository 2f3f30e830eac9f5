package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * A plan-of-care document of a patient; mapped positionally to PlanOfCare.
 */
data class PlanOfCareRaw(
    @SerializedName("associatedTaskId")
    val associatedTaskId: String? = null,
    @SerializedName("documentId")
    val documentId: String? = null,
    @SerializedName("areaId")
    val areaId: String? = null,
    @SerializedName("taskName")
    val taskName: String? = null,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("userId")
    val userId: String? = null
)
