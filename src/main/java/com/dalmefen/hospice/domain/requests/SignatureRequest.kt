/*
 * Pairs a signed flag with a single asset id.
 */
package com.dalmefen.hospice.domain.requests

data class SignatureRequest(
    val isSigned: Boolean,
    val assetId: String,
)
