/*
 * Declares the screen operations the chat list presenter calls: tab and listener setup, per-tab
 * conversation updates tagged with a MessageAction, first-load initialisation and selection,
 * navigation to message composition, and paging or refresh requests.
 */
package com.dalmefen.hospice.screen.messaging.messageschatlist

import android.os.Bundle

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Conversation
import com.dalmefen.hospice.screen.messaging.messageslandingpage.enums.MessageAction

interface MessagesChatListView: BaseView {
    fun initTabs()
    fun setOnFabClickListener()
    fun setPageChangeListener()
    fun navigateToComposeNewMessage(bundle: Bundle)
    fun updateChatFragment(chatType: Int, conversations: List<Conversation>, action: MessageAction)
    fun initMessageChatList()
    fun showFirstConversationSelected(chatType: Int)
    fun loadMore(page: Int)
    fun cleanPreviousSelectedConversation(chatType: Int)
    fun refreshConversation(page: Int)
    fun updateConversations()
}
