package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * A non-patient activity type (POST /api/v1/customtasks/non-patient-activities).
 */
data class CustomTaskRaw(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName(value = "taskId", alternate = ["id"])
    val taskId: String? = null
)
