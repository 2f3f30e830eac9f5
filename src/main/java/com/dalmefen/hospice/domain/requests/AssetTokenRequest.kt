/*
 * Carries a file name together with its size, held as a Long.
 */
package com.dalmefen.hospice.domain.requests

data class AssetTokenRequest(
    val fileName: String,
    val fileSize: Long,
)
