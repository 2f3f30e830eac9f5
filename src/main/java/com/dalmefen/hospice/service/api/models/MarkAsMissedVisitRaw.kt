/*
 * Records a visit marked as missed: an optional reason code, and whether the RN case manager and
 * the physician were notified, each with an optional id. It also holds an optional narrative and a
 * required signature date and time as strings.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class MarkAsMissedVisitRaw(
    @SerializedName("reason")
    val reason: Int?,

    @SerializedName("isRNCaseManagerNotified")
    val isRNCaseManagerNotified: Boolean,

    @SerializedName("rnCaseManagerId")
    val rnCaseManagerId: String?,

    @SerializedName("isPhysicianNotified")
    val isPhysicianNotified: Boolean,

    @SerializedName("physicianId")
    val physicianId: String?,

    @SerializedName("narrative")
    val narrative: String?,

    @SerializedName("signatureDate")
    val signatureDate: String,

    @SerializedName("signatureTime")
    val signatureTime: String,
)
