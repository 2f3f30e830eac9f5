/*
 * Lets the presenter ask its screen to show the message history.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistoryactivity

import com.dalmefen.hospice.base.BaseView

internal interface MessagesChatHistoryActivityView: BaseView {
    fun displayMessageHistory()
}
