package com.dalmefen.notesv3library.common.model.callbacks

/**
 * Callback for API calls
 * onSuccess in case of calling success
 * onFailure in case of calling failure
 * onOffline in case of calling offline
 */
interface ApiCallback<T> {
    /**
     * Backticks are needed because object is a Kotlin keyword.
     */
    fun onSuccess(`object`: T)
    fun onFailure(error: String, message: String)
    fun onOffline(hasOfflineFeature: Boolean, message: String)
}
