package com.dalmefen.hospice.service.api.models

/**
 * A class representing the data we need to set the auto downloads toggle
 *
 * @param toggleDownloads A boolean representing whether we want to turn the toggle on/off
 * @param message A string representing the error message to use if we don't successfully update the toggle
 */
data class AutoDownloadToggleRaw(val toggleDownloads: Boolean, var message: String? = "")
