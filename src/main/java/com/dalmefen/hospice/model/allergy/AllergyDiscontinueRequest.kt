/*
 * Holds the single discontinue date for an allergy, kept as a string.
 */
package com.dalmefen.hospice.model.allergy

data class AllergyDiscontinueRequest(
    val discontinueDate: String
)
