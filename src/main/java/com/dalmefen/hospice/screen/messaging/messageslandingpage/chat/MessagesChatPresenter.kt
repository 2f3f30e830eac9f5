package com.dalmefen.hospice.screen.messaging.messageslandingpage.chat

import android.os.Bundle

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.models.Conversation
import com.dalmefen.hospice.screen.messaging.messageslandingpage.enums.MessageAction
import com.dalmefen.hospice.util.Constant

import java.util.Locale

class MessagesChatPresenter(private val mView: MessagesChatView,
                            private val mModel: MessagesChatModel) : BasePresenter(mView) {


    override fun onCreated() {
        super.onCreated()

        mView.setSwipeToRefresh()//set the swipe to refresh functionality
        mView.initConversations(mModel.getConversations())
        mView.setOnScrollListener() //set the scroll listener over the recyclerview
    }

    fun loadMore() {
        mModel.changeLoadingState(true)
        mModel.pageNumber += 1
        mView.loadMoreRequest(mModel.pageNumber)
    }

    fun isLastPage() = mModel.isLastPage()

    fun isLoading() = mModel.isLoading()

    fun isFilter() = mModel.isFilter()

    fun changeFilterState(isFilter: Boolean) {
        mModel.changeFilterState(isFilter)
    }

    fun refreshConversations() {
        mModel.cleanConversations()
        mModel.changeLastPageState(isLastPage = false)
        mModel.pageNumber = 1 //reset the page number
        mView.refreshConversationRequest(mModel.pageNumber)
    }

    /**
     * Filters all the [Conversation] messages based on the search query
     */
    private fun filterConversations(): List<Conversation> {
        val conversations = mModel.getConversations()
        val filtered = mutableListOf<Conversation>()

        for (conversation in conversations) {
            val title: String = when {
                conversation.title.isNullOrEmpty() -> {
                    getConversationTitle(conversation)
                }
                else -> {
                    conversation.title ?: ""
                }
            }

            val query = mModel.getQueryString()

            if (title.toLowerCase(Locale.ROOT).startsWith(query.toLowerCase(Locale.ROOT))) {
                filtered.add(conversation)
            }
        }

        return filtered
    }

    /**
     * Update the UI with the [Conversation] data, update the previous data if needed
     *
     * @param conversations [Conversation] argument of the [Conversation] list
     * @param action [MessageAction] we perform indicator
     */
    fun updateConversation(conversations: List<Conversation>, action: MessageAction) {
        when (action) {
            MessageAction.NOTIFICATION -> {
                mModel.cleanConversations()
            }

            else -> {

            }
        }

        mModel.changeLastPageState(isLastPage = conversations.size < Constant.MESSAGE_CHAT_DEFAULT_PAGE_LENGTH)
        mModel.addConversations(conversations)

        mView.dismissSwipeToRefresh()
        mModel.changeLoadingState(isLoading = false)
        mView.updateConversations(filterConversations())
    }


    private fun updateConversations() {
        mView.updateConversations(filterConversations())
    }

    fun searchConversations(queryString: String) {
        changeFilterState(isFilter = true)
        mModel.updateQueryString(queryString = queryString)
        updateConversations() //update the conversations on the screen with the filtered results
        mView.showFirstConversationSelected() //show the first conversation as selected
    }

    fun selectedConversation(conversation: Conversation) {
        val prev = mModel.getPreviousConversation()


        if (!isPreviousConversation(conversation, prevConversation = prev) || !mView.isTablet()) {
            if (containsUnreadMessage(conversation)) {
                mModel.updateConversation(conversation = conversation)

                mView.updateConversations(conversations = filterConversations())
            }

            mView.navigateToMessageChatHistory(conversation = conversation) //navigate to the conversation chat history
        }
        mModel.updatePreviousConversation(conversation)
    }

    /**
     * Checks the unread messages counter against 0. If the value is greater than 0, the method returns true
     */
    private fun containsUnreadMessage(conversation: Conversation) =
        conversation.unread > 0

    fun cleanPreviousConversation() {
        mModel.cleanPreviousConversation()
    }

    /**
     * Checks if the previous [Conversation] selected is the same as the current one
     *
     *@param conversation current [Conversation] argument
     *@param prevConversation previous [Conversation] argument
     *
     * @return Boolean indicator
     */
    private fun isPreviousConversation(conversation: Conversation, prevConversation: Conversation?): Boolean {
        prevConversation?.let {
            if (!it.title.isNullOrEmpty() && it.title == conversation.title) {
                return true
            }

            if (getConversationTitle(prevConversation) == getConversationTitle(conversation)) {
                return true
            }
        }

        return false
    }

    /**
     * Fetches the [Conversation] title
     *
     * @param conversation [Conversation] argument
     */
    private fun getConversationTitle(conversation: Conversation): String {
        val sb = StringBuilder()
        conversation.users.forEach {
            val firstName = it.firstName ?: ""
            val lastName = it.lastName ?: ""
            sb.append(String.format("%s %s", firstName, lastName))
            sb.append(",")

            if (it == conversation.users.last()) {
                sb.deleteCharAt(sb.length - 1)
            }
        }

        return sb.toString()
    }

    /**
     * Save all the [Conversation] information and wraps it inside a [Bundle] object
     *
     * @param conversation [Conversation] argument with all the information
     *
     * @return a [Bundle] object
     */
    fun setBundle(conversation: Conversation): Bundle {
        val bundle = Bundle()

        val title = getConversationTitle(conversation = conversation)

        bundle.putString("Id", conversation.id)
        bundle.putString("UserId", conversation.users[0]?.userId)
        bundle.putBoolean("singleConversation", conversation.users.size == 1)
        bundle.putString("Name", if (!conversation.title.isNullOrEmpty() || title.isEmpty()) {
            conversation.title
        } else {
            title
        })

        return bundle
    }
}
