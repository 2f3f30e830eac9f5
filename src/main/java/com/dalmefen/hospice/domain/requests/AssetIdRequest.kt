/*
 * Wraps a single asset id string in its own request object.
 */
package com.dalmefen.hospice.domain.requests

data class AssetIdRequest(
    val assetId: String,
)
