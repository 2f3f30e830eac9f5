/*
 * Groups a date and a time string with three SignatureRequest entries: agency representative,
 * patient and patient representative.
 */
package com.dalmefen.hospice.domain.requests

data class ConsentSignatureRequest(
    val date: String,
    val time: String,
    val agencyRepresentative: SignatureRequest,
    val patient: SignatureRequest,
    val patientRepresentative: SignatureRequest,
)
