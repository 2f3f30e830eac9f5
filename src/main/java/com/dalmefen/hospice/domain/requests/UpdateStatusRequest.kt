/*
 * Pairs a numeric status code with an asset ID.
 */
package com.dalmefen.hospice.domain.requests

/**
 * Callers may omit assetId, which then takes the fixed default string.
 */
data class UpdateStatusRequest(
    val status: Int,
    val assetId: String = "00000000-0000-0000-0000-000000000000"
)
