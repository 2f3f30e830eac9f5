/*
 * Groups a note id, a patient id and string-keyed answers of any type; patientId and answers are
 * var, so they can be reassigned after construction.
 */
package com.dalmefen.hospice.domain.requests

data class CompleteProblemAreaRequest(
    val noteId: String,
    var patientId: String,
    var answers: Map<String, Any>
)
