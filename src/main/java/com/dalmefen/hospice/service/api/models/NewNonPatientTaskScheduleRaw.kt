/*
 * Holds a schedule payload for Gson with an on-call flag, optional location, task and user ids,
 * and lists of start and end strings.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class NewNonPatientTaskScheduleRaw(
    @SerializedName("onCall")
    val onCall: Boolean,
    @SerializedName("locationId")
    val locationId: String?,
    @SerializedName("taskId")
    val taskId: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("startDates")
    val startDates: List<String>,
    @SerializedName("endDates")
    val endDates: List<String>
)
