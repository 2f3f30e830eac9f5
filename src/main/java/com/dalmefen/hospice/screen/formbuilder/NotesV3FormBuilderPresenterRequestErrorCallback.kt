/*
 * Adapts an (Exception) -> Unit lambda to the ObjectCallback<Exception> interface, passing each
 * exception through unchanged.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.model.callbacks.ObjectCallback

class NotesV3FormBuilderPresenterRequestErrorCallback(private val onFail: (Exception) -> Unit): ObjectCallback<Exception> {

    override fun onCallback(obj: Exception) {
        onFail(obj)
    }
}
