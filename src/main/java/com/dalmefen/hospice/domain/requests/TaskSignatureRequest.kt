/*
 * Carries a signature flag, its date and time as strings, and an asset id.
 */
package com.dalmefen.hospice.domain.requests

data class TaskSignatureRequest(
    val signature: Boolean,
    val signatureDate: String,
    val signatureTime: String,
    val assetId: String,
)
