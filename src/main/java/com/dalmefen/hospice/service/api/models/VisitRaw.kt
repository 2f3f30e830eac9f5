/*
 * Holds one visit record as Gson maps it to and from JSON, with each property tied to its JSON key
 * by @SerializedName so the Kotlin name can change without changing the key.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Only discipline has no default, so every Kotlin call that builds a VisitRaw must pass it. The
 * defaults are not all alike: id is a non-null empty string; userId, the three comment author
 * fields and customTaskId are nullable but start as empty strings; billable and payable are
 * nullable but start as true; the other text and coordinate fields start as null.
 */
data class VisitRaw(
    @SerializedName("id") val id: String = "",
    @SerializedName("taskName") val taskName: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("patientId") val patientId: String? = null,
    @SerializedName("statusId") val statusId: String? = null,
    @SerializedName("comments") val comments: String? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("periodComments") val periodComments: String? = null,
    @SerializedName("associatedTaskId") val associatedTaskId: String? = null,
    @SerializedName("onCall") val onCall: Boolean = false,
    @SerializedName("shiftLength") val shiftLength: Int = 0,
    @SerializedName("addendaCount") val addendaCount: Int = 0,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("userId") val userId: String? = "",
    @SerializedName("isMissed") val isMissed: Boolean = false,
    @SerializedName("discipline") val discipline: Int,
    @SerializedName("commentFirstName") val commentFirstName: String? = "",
    @SerializedName("commentLastName") val commentLastName: String? = "",
    @SerializedName("commentCreatedOn") val commentCreatedOn: String? = "",
    @SerializedName("customTaskId") val customTaskId: String? = "",
    @SerializedName("billable") val billable: Boolean? = true,
    @SerializedName("payable") val payable: Boolean? = true,
)
