/*
 * Gson-mapped frequency entry: discipline code, string dates, visit and available counts, plus
 * PRN, benefit-period and discontinued flags.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default (counts 0, flags false, strings null), giving a no-argument
 * constructor; types stay nullable, so readers must handle null too.
 */
data class FrequencyRaw(
    @SerializedName("discipline")
    val discipline: Int? = 0,
    @SerializedName("frequencyId")
    val frequencyId: String? = null,
    @SerializedName("frequency")
    val frequency: String? = null,
    @SerializedName("isPrn")
    val isPrn: Boolean? = false,
    @SerializedName("prnReason")
    val prnReason: String? = null,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("visitCount")
    val visitCount: Int? = 0,
    @SerializedName("isOutSideBenefitPeriod")
    val isOutSideBenefitPeriod: Boolean? = false,
    @SerializedName("availableCount")
    val availableCount: Int? = 0,
    @SerializedName("isDiscontinued")
    val isDiscontinued: Boolean? = false
)
