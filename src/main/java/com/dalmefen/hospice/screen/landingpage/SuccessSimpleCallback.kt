/*
 * Wraps a no-argument lambda as a SimpleCallback and runs it on every onCallback.
 */
package com.dalmefen.hospice.screen.landingpage

import com.dalmefen.hospice.model.callbacks.SimpleCallback

class SuccessSimpleCallback constructor(private val onSuccess: () -> Unit) : SimpleCallback {
    override fun onCallback() {
        onSuccess.invoke()
    }
}
