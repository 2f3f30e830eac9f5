package com.dalmefen.hospice.service.api.models

/**
 * A class representing the response from our server after we toggle offline sync downloads
 *
 * @param isSuccessful A boolean representing whether we successfully turned offline sync downloads on/off
 * @param message A string representing the message to use in an alert dialog if there were any errors
 */
data class AutoDownloadToggleResponseRaw(val isSuccessful: Boolean, val message: String)
