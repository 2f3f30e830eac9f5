/*
 * After base setup, tells the view to show the chat history and logs the message list screen to
 * analytics.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistoryactivity

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.util.firebase.AnalyticsUtil

internal class MessagesChatHistoryActivityPresenter (private val mView: MessagesChatHistoryActivityView) : BasePresenter(mView) {

    override fun onCreated() {
        super.onCreated()
        mView.displayMessageHistory()
        AnalyticsUtil.logMessageListScreen()
    }
}
