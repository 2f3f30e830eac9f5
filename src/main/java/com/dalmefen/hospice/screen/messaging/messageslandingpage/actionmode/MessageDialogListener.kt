/*
 * Callback a confirmation dialog invokes when the user accepts a deletion.
 */
package com.dalmefen.hospice.screen.messaging.messageslandingpage.actionmode

interface MessageDialogListener {
    fun onPositiveClick()
}
