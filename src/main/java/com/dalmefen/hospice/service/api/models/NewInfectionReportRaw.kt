/*
 * Holds five nullable string fields that Gson maps to same-named JSON keys.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class NewInfectionReportRaw(
    @SerializedName("createdDate")
    val createdDate: String?,
    @SerializedName("infectionDate")
    val infectionDate: String?,
    @SerializedName("patientId")
    val patientId: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("associatedTaskId")
    val associatedTaskId: String?
)
