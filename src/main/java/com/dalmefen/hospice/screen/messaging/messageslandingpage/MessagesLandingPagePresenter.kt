/*
 * Drives the landing page through the base messaging presenter; each resume reinstalls the search
 * view's query listener after the base handling, and message notifications are ignored.
 */
package com.dalmefen.hospice.screen.messaging.messageslandingpage

import com.dalmefen.hospice.screen.messaging.base.BaseMessagingPresenter

class MessagesLandingPagePresenter(
            private val mView: MessagesLandingPageView,
            private val mModel: MessagesLandingPageModel
): BaseMessagingPresenter(mView, mModel) {

    override fun onMessageNotification(conversationId: String) {

    }

    override fun onResume() {
        super.onResume()
        mView.setQueryTextListener()
    }
}
