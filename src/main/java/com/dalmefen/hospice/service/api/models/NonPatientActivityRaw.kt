/*
 * Holds one non-patient activity record as Gson reads it from JSON. It carries task and meeting
 * ids, raw date strings, coordinates, status values and flags, with no parsing or checks.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class NonPatientActivityRaw(
        @SerializedName("addendaCount")
        val addendaCount: Int = 0,
        @SerializedName("associatedTaskId")
        val associatedTaskId: String? = null,
        @SerializedName("customTaskId")
        val customTaskId: String? = null,
        @SerializedName("discipline")
        val discipline: Int? = 0,
        @SerializedName("endDate")
        val endDate: String? = null,
        @SerializedName("firstName")
        val firstName: String? = null,
        @SerializedName("id")
        val id: String = "",
        @SerializedName("isLinkedToPoc")
        val isLinkedToPoc: Boolean = false,
        @SerializedName("isMissed")
        val isMissed: Boolean = false,
        @SerializedName("isNotAttachedToBenefitPeriod")
        val isNotAttachedToBenefitPeriod: Boolean = false,
        @SerializedName("lastName")
        val lastName: String? = null,
        @SerializedName("latitude")
        val latitude: Double? = null,
        @SerializedName("longitude")
        val longitude: Double? = null,
        @SerializedName("meetingId")
        val meetingId: String? = null,
        @SerializedName("onCall")
        val onCall: Boolean = false,
        @SerializedName("orderTypes")
        val orderTypes: List<Any>? = null,
        @SerializedName("patientId")
        val patientId: String? = null,
        @SerializedName("shiftLength")
        val shiftLength: Int = 0,
        @SerializedName("startDate")
        val startDate: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("statusId")
        val statusId: Int? = null,
        @SerializedName("taskName")
        val taskName: String? = null
)
