/*
 * Adapts a Kotlin lambda to the ObjectCallback interface, passing each received exception straight
 * to onFail.
 */
package com.dalmefen.hospice.screen.landingpage

import com.dalmefen.hospice.model.callbacks.ObjectCallback

class ExceptionCallback(private val onFail: (Exception) -> Unit) : ObjectCallback<Exception> {
    override fun onCallback(obj: Exception) {
        onFail.invoke(obj)
    }
}
