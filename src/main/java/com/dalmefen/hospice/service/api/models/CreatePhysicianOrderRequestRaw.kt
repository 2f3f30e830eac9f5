package com.dalmefen.hospice.service.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The object for this request of creation of physician order
 */
@Keep
data class CreatePhysicianOrderRequestRaw(
    @SerializedName("physicianId")
    val physicianId: String? = null,

    @SerializedName("patientId")
    val patientId: String? = null,

    @SerializedName("physicianLastName")
    val physicianLastName: String? = null,

    @SerializedName("scheduleDate")
    val scheduleDate: String? = null,

    @SerializedName("physicianFirstName")
    val physicianFirstName: String? = null
)
