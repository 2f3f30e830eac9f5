/*
 * One medication line in a refill: quantity is text, daysSupply an integer.
 */
package com.dalmefen.hospice.domain.requests

data class RefillMedication(
    val medicationId: String,
    val quantity: String,
    val daysSupply: Int
)
