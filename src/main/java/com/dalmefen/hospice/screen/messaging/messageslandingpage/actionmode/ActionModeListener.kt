/*
 * Action mode lifecycle events forwarded to the list that tracks selection.
 */
package com.dalmefen.hospice.screen.messaging.messageslandingpage.actionmode

interface ActionModeListener {
    fun onActionModeCreate()
    fun onActionItemClicked()
    fun onActionModeDestroy()
}
