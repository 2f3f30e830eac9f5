/*
 * Carries a downloads on/off flag and a mutable message that defaults to empty.
 */
package com.dalmefen.hospice.domain.models

data class AutoDownloadToggle(val toggleDownloads: Boolean, var message: String? = "")
