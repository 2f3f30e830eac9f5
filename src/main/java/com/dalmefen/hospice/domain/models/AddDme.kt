/*
 * Pairs one patient id with the list of DME entries for it.
 */
package com.dalmefen.hospice.domain.models

data class AddDme(
        val patientId: String,
        val dmes: List<DME>
)
