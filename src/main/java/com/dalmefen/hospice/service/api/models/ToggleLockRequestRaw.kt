package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Body of the note checkout call that locks or unlocks a visit's note for one device.
 */
data class ToggleLockRequestRaw(
    @SerializedName("patientId")
    val patientId: String,
    @SerializedName("taskId")
    val taskId: String,
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("deviceOS")
    val deviceOS: String,
    @SerializedName("lock")
    val lock: Boolean
)
