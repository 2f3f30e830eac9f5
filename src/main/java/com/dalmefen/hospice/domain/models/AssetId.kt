package com.dalmefen.hospice.domain.models

/**
 * Holds one optional id, which defaults to null.
 */
data class AssetId(val id: String? = null)
