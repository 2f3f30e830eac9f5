/*
 * Keeps the chat list screen's state (pending action, selected tab, first-launch flag) and relays
 * conversation requests to the conversation repository. Each request method turns the repository's
 * result and error lambdas into calls on the caller's ObjectCallback pair, so replies reach the
 * caller only through those callbacks.
 */
package com.dalmefen.hospice.screen.messaging.messageschatlist

import com.dalmefen.hospice.domain.models.Conversation
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.screen.messaging.base.BaseMessagingModel
import com.dalmefen.hospice.screen.messaging.messageslandingpage.adapter.MESSAGES_CHAT_FRAGMENT
import com.dalmefen.hospice.screen.messaging.messageslandingpage.enums.MessageAction
import com.dalmefen.hospice.service.repository.interfaces.IConversationRepository

import org.koin.core.component.inject

class MessagesChatListModel : BaseMessagingModel() {

    /**
     * Resolved lazily by Koin on first use, so it must be registered before any request runs.
     */
    private val mConversationRepository: IConversationRepository by inject()

    /** What the last conversation request was made for; read back when its reply arrives. */
    private var mMessageAction = MessageAction.NONE

    /** Selected tab: 0 one-to-one chats, 1 team chats. */
    private var mMessageChatType = MESSAGES_CHAT_FRAGMENT

    /** True until the first conversations reply has filled both tabs. */
    private var mIsFirstLaunch = true

    /**
     * Replaces any earlier action; only the latest one is remembered.
     */
    fun changeMessageAction(action: MessageAction) {
        mMessageAction = action
    }

    fun getMessageAction() = mMessageAction

    fun changeMessageChatType(type: Int) {
        mMessageChatType = type
    }

    fun selectedMessageChatType() = mMessageChatType

    fun isFirstLaunch() = mIsFirstLaunch

    /**
     * Only this setter changes the flag; nothing in the class clears it on its own.
     */
    fun setIsFirstLaunch(isFirstLaunch: Boolean) {
        mIsFirstLaunch = isFirstLaunch
    }

    fun getConversations(
        page: Int,
        pageLength: Int,
        successCallback: ObjectCallback<List<Conversation>>,
        errorCallback: ObjectCallback<Exception>
    ) {
        mConversationRepository.getConversations(page, pageLength,
            { successCallback.onCallback(it) }, { errorCallback.onCallback(it) })
    }

    /**
     * Takes no error callback; only a result from the repository is relayed.
     */
    fun getConversationsWithPhotos(
        conversations: List<Conversation>,
        successCallback: ObjectCallback<List<Conversation>>
    ) {
        mConversationRepository.getConversationsWithPhotos(conversations) { successCallback.onCallback(it) }
    }

    /**
     * Same paging and relay as getConversations, using the repository's unread-conversations call.
     */
    fun getUnreadConversations(
        page: Int,
        pageLength: Int,
        successCallback: ObjectCallback<List<Conversation>>,
        errorCallback: ObjectCallback<Exception>
    ) {
        mConversationRepository.getUnreadConversations(page, pageLength,
            { successCallback.onCallback(it) }, { errorCallback.onCallback(it) })
    }
}
