/*
 * Receives exceptions through the ObjectCallback interface and drops each one without logging or
 * rethrowing.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory

import com.dalmefen.hospice.model.callbacks.ObjectCallback

class MessagesChatHistoryExceptionCallback : ObjectCallback<Exception> {

    override fun onCallback(obj: Exception) {
        // Errors are ignored
    }
}
