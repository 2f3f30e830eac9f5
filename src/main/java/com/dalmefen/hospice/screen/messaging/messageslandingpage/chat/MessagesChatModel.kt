/*
 * Holds the state of the chat conversation list screen: loaded conversations, pagination counters,
 * loading, last-page and filter flags, the last selected conversation and the search query. The
 * presenter raises the page number and sets loading before each fetch, appends each returned page,
 * and clears the list and flags on refresh.
 */
package com.dalmefen.hospice.screen.messaging.messageslandingpage.chat

import com.dalmefen.hospice.domain.models.Conversation
import com.dalmefen.hospice.screen.messaging.base.BaseMessagingModel
import com.dalmefen.hospice.util.Constant

class MessagesChatModel : BaseMessagingModel() {

    private var mIsFilter = false
    private var mIsLastPage = false
    private var mIsLoading = false

    /**
     * Kept so the presenter can skip navigating again when a tablet user reselects the same
     * conversation.
     */
    private var mPreviousConversation: Conversation? = null
    private var mChatConversations = mutableListOf<Conversation>()

    private var mQueryString: String = ""

    /**Pagination params**/
    var pageNumber = 1
    /**
     * Pages start at 1; the presenter increments before each load-more request and resets to 1 on
     * refresh.
     */
    var pageLength = Constant.MESSAGE_CHAT_DEFAULT_PAGE_LENGTH


    fun isLoading() = mIsLoading

    fun changeLoadingState(isLoading: Boolean) {
        mIsLoading = isLoading
    }

    fun isLastPage() = mIsLastPage

    fun changeLastPageState(isLastPage: Boolean) {
        mIsLastPage = isLastPage
    }

    fun isFilter() = mIsFilter

    fun changeFilterState(isFilter: Boolean) {
        mIsFilter = isFilter
    }

    fun updatePreviousConversation(conversation: Conversation) {
        mPreviousConversation = conversation
    }

    fun cleanPreviousConversation() {
        mPreviousConversation = null
    }


    fun getPreviousConversation(): Conversation? {
        return mPreviousConversation
    }

    fun updateConversation(conversation: Conversation) {
        // Only the first matching element is changed, in place; with no match nothing happens.
        mChatConversations.firstOrNull { it == conversation }?.apply {
            unread = 0
        }
    }

    fun updateConversations(conversations: List<Conversation>) {
        mChatConversations = conversations.toMutableList()
    }

    fun addConversations(conversations: List<Conversation>) =
        mChatConversations.addAll(conversations)

    fun getConversations(): List<Conversation> {
        // Returns a new list, so callers cannot add or remove items, but the conversation objects
        // are shared.
        return mChatConversations.toList()
    }

    fun cleanConversations() {
        mChatConversations.clear()
    }

    fun updateQueryString(queryString: String) {
        mQueryString = queryString
    }

    fun getQueryString() = mQueryString
}
