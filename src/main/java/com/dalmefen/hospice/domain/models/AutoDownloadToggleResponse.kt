/*
 * Holds whether an auto-download toggle request succeeded, plus a message.
 */
package com.dalmefen.hospice.domain.models

data class AutoDownloadToggleResponse(
    val isSuccessful: Boolean,
    val message: String
)
