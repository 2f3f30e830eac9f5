/*
 * Holds the fields of a request that adds frequencies for a patient, and Gson maps each field to
 * the JSON key named in its annotation.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Only isPrn and prnReason are nullable. Discipline is a number, while startDate and the ids are
 * plain strings that callers must format before building this.
 */
data class AddFrequencyRequestRaw(
    @SerializedName("patientId") val patientId: String,
    @SerializedName("discipline") val discipline: Int,
    @SerializedName("isPrn") val isPrn: Boolean?,
    @SerializedName("prnReason") val prnReason: String?,
    @SerializedName("associatedTaskId") val associatedTaskId: String,
    @SerializedName("frequencies") val frequencies: List<String>,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("benefitPeriodId") val benefitPeriodId: String
)
