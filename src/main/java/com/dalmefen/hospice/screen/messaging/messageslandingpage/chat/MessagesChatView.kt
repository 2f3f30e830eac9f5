package com.dalmefen.hospice.screen.messaging.messageslandingpage.chat

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Conversation
import com.dalmefen.hospice.screen.messaging.messageslandingpage.enums.MessageAction

interface MessagesChatView : BaseView {

    /**
     * Initialize the [Conversation] messages RecyclerView
     */
    fun initConversations(conversations: List<Conversation>)

    /**
     * Update the UI with the [Conversation] data
     *
     * @param conversations [Conversation] argument of the [Conversation] list
     * @param action [MessageAction] we perform indicator
     */
    fun updateData(conversations: List<Conversation>, action: MessageAction)

    /**
     * Update the [Conversation] data
     */
    fun updateConversations(conversations: List<Conversation>)

    /**
     * Update the [Conversation] data
     */
    fun updateConversations()

    /**
     * Start the Action Mode [ActionMode] on the screen to perform Multi-Selection actions
     */
    fun startActionMode()

    /**
     * Clear the previously selected [Conversation]
     */
    fun cleanPreviousConversation()

    /**
     * Dismiss the SwipeToRefresh
     */
    fun dismissSwipeToRefresh()

    /**
     * Search the [Conversation] data based on a query
     */
    fun searchConversations(query: String)

    /**
     * Show the first [Conversation] as selected
     */
    fun showFirstConversationSelected()

    /**
     * Set the swipe to refresh utility
     */
    fun setSwipeToRefresh()

    /**
     * Set the scroll listener utility
     */
    fun setOnScrollListener()

    /**
     * Load more [Conversation] requests to fetch more [Conversation] data
     */
    fun loadMoreRequest(pageNumber: Int)

    /**
     * Refresh the [Conversation] requests to fetch more [Conversation] data
     */
    fun refreshConversationRequest(pageNumber: Int)

    /**
     * Navigate to the [Conversation] chat history
     */
    fun navigateToMessageChatHistory(conversation: Conversation)

    /**
     * Indicates if the hosting device is a tablet or not
     */
    fun isTablet(): Boolean

    /**
     * Shows or hides the UI when there is no [Conversation] data
     */
    fun showNoConversationsFound(isShowEmptyState: Boolean)
}
