/*
 * Describes one medication frequency option with PRN and unlimited-per-day flags and an integer
 * daily maximum. Nothing in this class ties the flags to that maximum.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class MedicationFrequencyRaw(
    @SerializedName("id")
    val id: String,

    @SerializedName("frequency")
    val frequency: String,

    @SerializedName("isPrn")
    val isPrn: Boolean,

    @SerializedName("hasUnlimitedTimesPerDay")
    val hasUnlimitedTimesPerDay: Boolean,

    @SerializedName("maximumTimesPerDay")
    val maximumTimesPerDay: Int,
)
