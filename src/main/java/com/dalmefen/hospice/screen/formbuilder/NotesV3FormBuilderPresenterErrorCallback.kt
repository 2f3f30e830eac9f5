/*
 * Adapts a Kotlin lambda to ObjectCallback<Exception>, so each exception given to onCallback goes
 * straight to the lambda unchanged.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.model.callbacks.ObjectCallback

class NotesV3FormBuilderPresenterErrorCallback(private val callback: (Exception) -> Unit): ObjectCallback<Exception> {

    override fun onCallback(obj: Exception) {

        callback(obj)

    }

}
