/*
 * Holds a patient schedule payload for Gson; taskId, patientId and patientPayerId are non-null,
 * unlike the ids in NewNonPatientTaskScheduleRaw.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class NewTaskScheduleRaw(
    @SerializedName("associatedTaskId")
    val associatedTaskId: String? = null,
    @SerializedName("taskId")
    val taskId: String,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("patientId")
    val patientId: String,
    @SerializedName("startDates")
    val startDates: List<String>,
    @SerializedName("endDates")
    val endDates: List<String>,
    @SerializedName("onCall")
    val onCall: Boolean,
    @SerializedName("patientPayerId")
    val patientPayerId: String
)
