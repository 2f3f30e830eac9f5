package com.dalmefen.notesv3library.common.model.callbacks

/**
 * Callback not returning object
 */
interface SimpleCallback {
    /**
     * This is not a fun interface, so Kotlin callers need an object expression rather than a
     * lambda.
     */
    fun onCallback()
}
