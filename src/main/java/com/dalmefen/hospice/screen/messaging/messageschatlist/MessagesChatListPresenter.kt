/*
 * Drives the chat list screen: on creation it sets up the view's tabs and listeners, registers the
 * device in a coroutine and requests the first page of conversations. The model returns pages
 * through success and error callbacks. Each result is split by participant count into the two chat
 * tabs and pushed to the view along with the model's current MessageAction. The model holds the
 * state these callbacks read: a first-launch flag, the selected chat type, and the message action.
 * Notifications and reconnects set the action to NOTIFICATION before fetching unread
 * conversations, and that fetch resets it to NONE when it ends.
 */
package com.dalmefen.hospice.screen.messaging.messageschatlist

import com.dalmefen.hospice.domain.models.Conversation
import com.dalmefen.hospice.domain.requests.RegisterDeviceRequest
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.screen.messaging.base.BaseMessagingPresenter
import com.dalmefen.hospice.screen.messaging.messageslandingpage.adapter.MESSAGES_CHAT_FRAGMENT
import com.dalmefen.hospice.screen.messaging.messageslandingpage.adapter.MESSAGES_TEAM_FRAGMENT
import com.dalmefen.hospice.screen.messaging.messageslandingpage.enums.MessageAction
import com.dalmefen.hospice.service.api.services.IMessageRemoteService
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.net.NetworkState

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MessagesChatListPresenter(private val mView: MessagesChatListView, private val mModel: MessagesChatListModel):
    BaseMessagingPresenter(mView, mModel), KoinComponent {
    /**
     * Injected lazily through Koin and used only by registerDevice.
     */
    private val mMessageRemoteService: IMessageRemoteService by inject()

    /**
     * View setup runs first, then device registration, then the page 1 request. Registration runs
     * in a coroutine, so the conversation request does not wait for it.
     */
    override fun onCreated() {
        super.onCreated()
        mView.initTabs()
        mView.setOnFabClickListener()
        mView.setPageChangeListener()
        registerDevice()
        loadConversations()
    }

    private fun loadConversations() {
        getConversations(1, Constant.MESSAGE_CHAT_DEFAULT_PAGE_LENGTH)
    }

    /**
     * The action is set before the fetch because the unread callbacks update the tabs only while
     * it is still NOTIFICATION.
     */
    override fun onMessageNotification(conversationId: String) {
        mModel.changeMessageAction(MessageAction.NOTIFICATION)
        getUnreadConversations(1, Constant.MESSAGE_CHAT_DEFAULT_PAGE_LENGTH)
    }

    /**
     * Only CONNECTED triggers a refresh; every other state is ignored.
     */
    override fun onNetworkStateChanged(state: NetworkState) {
        if(state == NetworkState.CONNECTED){
            mModel.changeMessageAction(MessageAction.NOTIFICATION)
            getUnreadConversations(1, Constant.MESSAGE_CHAT_DEFAULT_PAGE_LENGTH)
        }
    }

    /**
     * Stores the tab that page results after the first launch are sent to.
     */
    fun changeMessageChatType(type: Int) = mModel.changeMessageChatType(type)

    /**
     * Pages are counted from 1, as loadConversations shows.
     */
    fun loadMore(page: Int) {
        getConversations(page, Constant.MESSAGE_CHAT_DEFAULT_PAGE_LENGTH)
    }

    /**
     * Both callbacks update both tabs only if the action is still NOTIFICATION; on failure each
     * tab gets an empty list. Either way, the action is reset to NONE and loading is hidden.
     */
    private fun getUnreadConversations(page: Int, pageLength: Int){
        mView.showLoading(true)
        mModel.getUnreadConversations(page, pageLength, object: ObjectCallback<List<Conversation>>{
            override fun onCallback(payload: List<Conversation>) {
                if(mModel.getMessageAction() == MessageAction.NOTIFICATION){
                    mView.updateChatFragment(0, filterConversations(0, payload), mModel.getMessageAction())
                    mView.updateChatFragment(1, filterConversations(1, payload), mModel.getMessageAction())
                }
                mModel.changeMessageAction(MessageAction.NONE)
                mView.showLoading(false)
            }
        }, object: ObjectCallback<Exception> {
            override fun onCallback(payload: Exception) {
                if(mModel.getMessageAction() == MessageAction.NOTIFICATION){
                    mView.updateChatFragment(0, filterConversations(0, emptyList()), mModel.getMessageAction())
                    mView.updateChatFragment(1, filterConversations(1, emptyList()), mModel.getMessageAction())
                }
                mModel.changeMessageAction(MessageAction.NONE)
                mView.showLoading(false)
            }
        })
    }

    /**
     * Works in two stages: the page is fetched, then photos are added. On the first launch the
     * list is initialised, both tabs are filled and conversation 0 is selected. Later pages update
     * only the selected tab.
     */
    private fun getConversations(page: Int, pageLength: Int) {
        mView.showLoading(true)
        mModel.getConversations(page, pageLength, object: ObjectCallback<List<Conversation>> {
            override fun onCallback(payload: List<Conversation>) {
                // Loading is hidden when the page arrives, before the photo stage finishes.
                mView.showLoading(false)
                if(mModel.isFirstLaunch()) mView.initMessageChatList()

                //load conversation photos
                mModel.getConversationsWithPhotos(payload, object: ObjectCallback<List<Conversation>>{
                    override fun onCallback(payload: List<Conversation>) {
                        if(!mModel.isFirstLaunch()){
                            // For example, with selected type 1, only the conversations in this
                            // page with more than one user reach that tab.
                            mView.updateChatFragment(mModel.selectedMessageChatType(), filterConversations(mModel.selectedMessageChatType(), payload), mModel.getMessageAction())
                        } else {
                            mView.updateChatFragment(0, filterConversations(0, payload), mModel.getMessageAction())
                            mView.updateChatFragment(1, filterConversations(1, payload), mModel.getMessageAction())
                            mView.showFirstConversationSelected(0)
                            mModel.setIsFirstLaunch(false)
                        }
                    }
                })
            }
        }, object: ObjectCallback<Exception>{
            override fun onCallback(payload: Exception) {
                // A failed first load still initialises the list and clears the flag, so the next
                // result is treated as a later page.
                if(!mModel.isFirstLaunch()){
                    mView.updateChatFragment(mModel.selectedMessageChatType(), emptyList(), mModel.getMessageAction())
                } else {
                    mView.initMessageChatList()
                    mView.updateChatFragment(0, emptyList(), mModel.getMessageAction())
                    mView.updateChatFragment(1, emptyList(), mModel.getMessageAction())
                    mView.showFirstConversationSelected(0)
                    mModel.setIsFirstLaunch(false)
                }
                mView.showLoading(false)
                mModel.changeMessageAction(MessageAction.NONE)
            }
        })
    }

    // Chat type 0 holds one-to-one chats, chat type 1 holds team chats
    private fun filterConversations(chatType: Int, conversations: List<Conversation>): List<Conversation>{
        return when(chatType) {
            MESSAGES_CHAT_FRAGMENT -> {
                conversations.filter { !isTeamChat(it.users.size) }
            }
            MESSAGES_TEAM_FRAGMENT -> {
                conversations.filter { isTeamChat(it.users.size) }
            }
            else -> conversations
        }
    }

    fun refreshConversation(page: Int) {
        getConversations(page, Constant.MESSAGE_CHAT_DEFAULT_PAGE_LENGTH)
    }

    /**
     * An exception is only printed and not rethrown, so a failed registration does not affect the
     * list.
     */
    private fun registerDevice() {
        val request = RegisterDeviceRequest(1, getRegistrationToken())
        launch {
            try {
                withContext(appDispatcher.io()) {
                    mMessageRemoteService.registerDevice(request)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A user count of 2 or more means a team chat; 0 or 1 does not.
     */
    private fun isTeamChat(size: Int): Boolean {
        return size > 1
    }

}
