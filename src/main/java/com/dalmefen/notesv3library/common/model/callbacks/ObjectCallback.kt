package com.dalmefen.notesv3library.common.model.callbacks

/**
 * Callback returning object
 */
interface ObjectCallback<T> {
    /**
     * T has no upper bound, so a nullable type argument allows a null obj.
     */
    fun onCallback(obj: T)
}
