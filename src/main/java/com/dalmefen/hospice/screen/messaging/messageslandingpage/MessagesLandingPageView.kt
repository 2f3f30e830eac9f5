/*
 * Declares what the landing page presenter needs from its screen: installing the search listener
 * and sending a query to the chat list.
 */
package com.dalmefen.hospice.screen.messaging.messageslandingpage

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.screen.messaging.messageschatlist.MessagesChatListFragment

interface MessagesLandingPageView : BaseView {
    fun setQueryTextListener()
    fun searchConversations(query: String, fragment:MessagesChatListFragment )
}
