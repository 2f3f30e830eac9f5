package com.dalmefen.hospice.domain.models

/**
 * Pairs an id with a token string, both required.
 */
data class AssetToken(val id: String, val token: String)
