/*
 * Holds one completed task record as Gson reads or writes it: the task and its associated task,
 * patient details and address, the user's name, start, end and time-in/out values, status and
 * signature fields. Each JSON key matches its property name.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so on the JVM Kotlin adds a no-argument constructor. Gson builds
 * the object through it, so keys missing from the JSON leave id as an empty string, checkForErrors
 * as false and every other field null. This lets isMissedVisit stay null when absent rather than
 * becoming false.
 */
data class CompletedTaskRaw(
    @SerializedName(value = "id")
    val id: String = "",
    @SerializedName(value = "patientId")
    val patientId: String? = null,
    @SerializedName(value = "associatedTaskId")
    val associatedTaskId: String? = null,
    @SerializedName(value = "dateOfBirth")
    val dateOfBirth: String? = null,
    @SerializedName(value = "mrn")
    val mrn: String? = null,
    @SerializedName(value = "primaryAddress")
    val primaryAddress: PrimaryAddressRaw? = null,
    @SerializedName(value = "taskName")
    val taskName: String? = null,
    @SerializedName(value = "startDate")
    val startDate: String? = null,
    @SerializedName(value = "endDate")
    val endDate: String? = null,
    @SerializedName(value = "userId")
    val userId: String? = null,
    @SerializedName(value = "status")
    val status: String? = null,
    @SerializedName(value = "userFirstName")
    val userFirstName: String? = null,
    @SerializedName(value = "userLastName")
    val userLastName: String? = null,
    @SerializedName(value = "timeIn")
    val timeIn: String? = null,
    @SerializedName(value = "timeOut")
    val timeOut: String? = null,
    @SerializedName(value = "checkForErrors")
    val checkForErrors: Boolean? = false,
    @SerializedName(value = "patientPayerId")
    val patientPayerId: String? = null,
    @SerializedName(value = "signatureDate")
    val signatureDate: String? = null,
    @SerializedName(value = "signatureTime")
    val signatureTime: String? = null,
    @SerializedName(value = "isMissedVisit")
    val isMissedVisit: Boolean? = null
)
