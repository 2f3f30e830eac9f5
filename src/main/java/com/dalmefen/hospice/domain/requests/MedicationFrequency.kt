/*
 * Describes a medication frequency by id and label, with a per-day maximum, an unlimited-per-day
 * flag and a PRN flag.
 */
package com.dalmefen.hospice.domain.requests

data class MedicationFrequency(
    val id: String,
    val frequency: String,
    val hasUnlimitedTimesPerDay: Boolean,
    val maximumTimesPerDay: Int,
    val isPrn: Boolean,
)
