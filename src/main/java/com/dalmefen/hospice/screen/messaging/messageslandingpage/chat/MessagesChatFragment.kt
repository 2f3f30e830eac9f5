/*
 * Shows a paged, searchable list of chat conversations driven by a MessagesChatPresenter, which
 * calls back through the MessagesChatView methods this fragment implements. The presenter is
 * created in onCreate and started in onViewCreated. It then pushes conversations to
 * initConversations or updateConversations and asks the fragment to navigate, refresh or load
 * more, which the fragment forwards to the parent MessagesChatListFragment. Network and
 * offline-mode checks decide whether the list, the empty text or the offline banner is shown, and
 * whether conversations can be opened or refreshed. On tablets, opening a conversation navigates
 * inside the right-hand container; on phones it launches OpenChatHistoryContract, whose
 * MessageSent result triggers a refresh.
 */
package com.dalmefen.hospice.screen.messaging.messageslandingpage.chat

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentMessagesChatBinding
import com.dalmefen.hospice.domain.models.Conversation
import com.dalmefen.hospice.screen.activityresultcontracts.OpenChatHistoryContract
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.messaging.messageschatlist.MessagesChatListFragment
import com.dalmefen.hospice.screen.messaging.messageslandingpage.actionmode.MessageActionModeCallBack
import com.dalmefen.hospice.screen.messaging.messageslandingpage.actionmode.MessageDialogListener
import com.dalmefen.hospice.screen.messaging.messageslandingpage.adapter.MessagesListAdapter
import com.dalmefen.hospice.screen.messaging.messageslandingpage.enums.MessageAction
import com.dalmefen.hospice.uihelper.pagination.scrolllistener.PaginationScrollListener
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.navigation.safeNavigate

class MessagesChatFragment : BaseFragment(), MessagesChatView {

    companion object {
        /**
         * The bundle is assigned as given, so a null bundle leaves the fragment with no arguments.
         */
        fun getNewInstance(bundle: Bundle?): MessagesChatFragment {
            val fragment = MessagesChatFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned by initPresenter; several view methods check isInitialized because they can be
     * reached before onCreate has run.
     */
    internal lateinit var mPresenter: MessagesChatPresenter
    private lateinit var mBinding: FragmentMessagesChatBinding
    /**
     * Stays null until initConversations runs with a connection available, so the later ?. calls
     * do nothing before then.
     */
    private var mMessageListAdapter: MessagesListAdapter? = null
    /**
     * Set only when the host activity is a DashboardActivity; both dialog buttons finish it.
     */
    private var actionMode: ActionMode? = null

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is created; any result other than MessageSent is ignored.
     */
    private val openChatHistory = registerForActivityResult(
        OpenChatHistoryContract()
    ) { result ->
        if (result is OpenChatHistoryContract.Result.MessageSent)
            updateConversations()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must exist before onViewCreated starts it and before onResume reads its
        // offline state.
        initPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentMessagesChatBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding is inflated, so presenter callbacks that touch mBinding find it
        // set.
        mPresenter.onCreated()
    }

    override fun onResume() {
        super.onResume()
        // The banner shows if either offline mode is on or the network status reports no
        // connection.
        showOrHideOfflineBanner(mPresenter.isWorkOfflineModeEnabled() || !mPresenter.mNetworkStatus.isConnected())
    }

    override fun initPresenter(): MessagesChatPresenter {
        // Repeated calls keep and return the same presenter instead of replacing it.
        if (!::mPresenter.isInitialized) {
            mPresenter = MessagesChatPresenter(this, MessagesChatModel())
        }
        return mPresenter
    }

    override fun initConversations(conversations: List<Conversation>) {
        // Returns without touching views once the fragment has no activity.
        val context = activity ?: return
        // Without network or in offline mode the list is hidden and the empty state is shown
        if (!Utility.hasInternet(context) || mPresenter.isWorkOfflineModeEnabled()) {
            mBinding.messagesRecyclerView.visibility = View.GONE
            mBinding.noConversationsFoundText.visibility = View.VISIBLE
            showOrHideOfflineBanner(mPresenter.isWorkOfflineModeEnabled() || !mPresenter.mNetworkStatus.isConnected())
            mBinding.messageChatSwipeToRefresh.isRefreshing = false
            return
        }
        // toMutableList gives the adapter its own copy, so changes the adapter makes do not alter
        // the presenter's list.
        mMessageListAdapter = MessagesListAdapter(conversations.toMutableList())
        mMessageListAdapter?.setOnConversationItemClickListener(object :
            MessagesListAdapter.OnConversationItemClickListener {
            override fun onConversationItemClickListener(conversation: Conversation) {
                // Connectivity is checked again at click time because it may have changed since
                // the list was built.
                if (Utility.hasInternet(context) && !mPresenter.isWorkOfflineModeEnabled()) {
                    mPresenter.selectedConversation(conversation)
                } else {
                    showToast("Can't open a conversation in offline mode")
                }
            }

            override fun onItemLongClickListener() {
                startActionMode()
            }
        })

        mMessageListAdapter?.setOnDeleteConversationListener(object :
            MessagesListAdapter.OnDeleteConversationListener {
            override fun showDeleteConversationDialog(
                title: String,
                size: Int,
                listener: MessageDialogListener
            ) {
                showDialog(title, size, listener)
            }
        })

        val linearLayoutManager =
            LinearLayoutManager(this@MessagesChatFragment.context)
        mBinding.messagesRecyclerView.layoutManager = linearLayoutManager
        mBinding.messagesRecyclerView.adapter = mMessageListAdapter
        mBinding.messagesRecyclerView.isNestedScrollingEnabled = false
        mBinding.messagesRecyclerView.setHasFixedSize(true)
        // Keeps up to 10 off-screen item views before they are recycled.
        mBinding.messagesRecyclerView.setItemViewCacheSize(10)
        // The list stays visible even when empty; only the empty text is toggled below.
        mBinding.messagesRecyclerView.visibility = View.VISIBLE
        if (conversations.isEmpty()) {
            mBinding.noConversationsFoundText.visibility = View.VISIBLE
        } else {
            mBinding.noConversationsFoundText.visibility = View.GONE
        }
        mBinding.messageChatSwipeToRefresh.isRefreshing = false
    }

    override fun setOnScrollListener() {
        // Depends on initConversations having set the layout manager: before that, let skips and
        // no listener is added, and the cast assumes the LinearLayoutManager set there.
        mBinding.messagesRecyclerView.layoutManager?.let {
            mBinding.messagesRecyclerView.addOnScrollListener(object :
                PaginationScrollListener(it as LinearLayoutManager) {
                override fun loadMore() {
                    mPresenter.loadMore()
                }

                override fun isLastPage(): Boolean {
                    return mPresenter.isLastPage()
                }

                override fun isLoading(): Boolean {
                    return mPresenter.isLoading()
                }

                // While the presenter is in its filter (search) state, scrolling does not trigger
                // paging.
                override fun ignoreLoad(): Boolean {
                    return mPresenter.isFilter()

                }

                override fun changeIgnoreLoadState(ignore: Boolean) {
                    mPresenter.changeFilterState(ignore)
                }
            })
        }
    }

    override fun navigateToMessageChatHistory(conversation: Conversation) {
        if (activity == null || !isAdded) return
        try {
            val bundle = mPresenter.setBundle(conversation)
            // Tablets navigate from the current destination of the right-hand container, keeping
            // the list on screen; phones launch the contract instead.
            if (Ui.isTablet(requireContext())) {
                requireActivity().findNavController(R.id.messageRightFragmentContainer).run {
                    safeNavigate(
                        currentDestination?.id,
                        R.id.messagesChatHistoryFragment,
                        bundle
                    )
                }
            } else {
                openChatHistory.launch(
                    OpenChatHistoryContract.Input(bundle)
                )
            }
        } catch (e: Exception) {
            // Any navigation failure is only printed, leaving the list screen as it is.
            e.printStackTrace()
        }
    }

    override fun cleanPreviousConversation() {
        mPresenter.cleanPreviousConversation()
    }

    override fun setSwipeToRefresh() {
        mBinding.messageChatSwipeToRefresh.setOnRefreshListener {
            // Without a connection the spinner is stopped at once, so it never stays spinning.
            if (Utility.hasInternet(mBinding.messageChatSwipeToRefresh.context)) {
                mPresenter.refreshConversations()
            } else {
                dismissSwipeToRefresh()
            }
        }
    }

    override fun dismissSwipeToRefresh() {
        mBinding.messageChatSwipeToRefresh?.let {
            it.isRefreshing = false
        }
    }

    override fun updateConversations() {
        // Also reached from the result callback or from outside, possibly before the presenter
        // exists, hence the guard.
        if (::mPresenter.isInitialized) {
            mPresenter.refreshConversations()
        }
    }

    override fun updateConversations(conversations: List<Conversation>) {
        val context = activity ?: return
        // While offline the adapter keeps its old data and only the empty state is shown.
        if (!Utility.hasInternet(context) || mPresenter.isWorkOfflineModeEnabled()) {
            showNoConversationsFound(true)
            return
        }
        // Does nothing if the adapter was never built, for example when initConversations ran
        // offline.
        mMessageListAdapter?.updateConversations(conversations)
        showNoConversationsFound(conversations.isEmpty())
    }

    override fun showFirstConversationSelected() {
        mMessageListAdapter?.showFirstConversationSelected(
            isTablet()
        )
    }

    override fun showOrHideOfflineBanner(show: Boolean) {
        if (mBinding.offlineLayout.offlineBanner != null) {
            mBinding.offlineLayout.offlineBanner.visibility =
                if (show) View.VISIBLE else View.GONE
            // Only offline mode restyles the banner with a grey background and white text; a plain
            // loss of connection keeps the layout's own styling.
            if (mPresenter.isWorkOfflineModeEnabled()) {
                mBinding.messageChatSwipeToRefresh.isRefreshing = false
                mBinding.offlineLayout.offlineBannerText.background =
                    ContextCompat.getDrawable(requireContext(), R.color.grey_text)
                mBinding.offlineLayout.offlineBannerText.text =
                    if (show) {
                        getString(R.string.working_in_offline_mode)
                    } else {
                        ""
                    }
                mBinding.offlineLayout.offlineBannerText.setTextColor(
                    resources.getColor(
                        R.color.white
                    )
                )
            }
            // The loading indicator is hidden each time the banner state is applied, whether it is
            // shown or hidden.
            showLoading(false)
        }
    }

    override fun searchConversations(query: String) {
        if (::mPresenter.isInitialized) {
            mPresenter.searchConversations(query)
        }
    }

    override fun showNoConversationsFound(show: Boolean) {
        if (show) {
            mBinding.messagesRecyclerView?.visibility = View.GONE
            mBinding.noConversationsFoundText?.visibility = View.VISIBLE
        } else {
            mBinding.messagesRecyclerView?.visibility = View.VISIBLE
            mBinding.noConversationsFoundText?.visibility = View.GONE
        }
    }

    override fun startActionMode() {
        val context = activity
        if (context is DashboardActivity) {
            actionMode = context.startActionMode(
                MessageActionModeCallBack(
                    context,
                    mMessageListAdapter
                )
            )
        }
    }

    override fun refreshConversationRequest(pageCount: Int) {
        (parentFragment as? MessagesChatListFragment)?.apply {
            // The parent is asked to refresh only when connected and offline mode is off, and only
            // if the parent is a MessagesChatListFragment.
            if (context?.let { Utility.hasInternet(it) && !this@MessagesChatFragment.mPresenter.isWorkOfflineModeEnabled() } == true) {
                refreshConversation(pageCount)
            }
        }
    }

    override fun loadMoreRequest(pageCount: Int) {
        (parentFragment as? MessagesChatListFragment)?.apply {
            // Unlike refreshConversationRequest, this checks connectivity only, not offline mode.
            if (context?.let { Utility.hasInternet(it) } == true) {
                loadMore(pageCount)
            }
        }
    }

    override fun updateData(conversations: List<Conversation>, action: MessageAction) {
        if (::mPresenter.isInitialized) {
            mPresenter.updateConversation(conversations, action)
        }
    }

    private fun showDialog(name: String, count: Int, listener: MessageDialogListener) {
        // A single chat names the other party, e.g. "<delete_chat_with> Alice"; with a count of 3
        // the delete_chats string is formatted with 3.
        val title = if (count == 1) {
            String.format("%s %s", resources.getString(R.string.delete_chat_with), name)
        } else {
            String.format(resources.getString(R.string.delete_chats), count)
        }

        val description = if (count == 1) {
            resources.getString(R.string.delete_chat_confirm)
        } else {
            resources.getString(R.string.delete_multiple_chat_confirm)
        }

        showDialog(
            title,
            description,
            true,
            resources.getString(R.string.cancel),
            resources.getString(R.string.delete), { _, _ ->
                dismissDialog()
                actionMode?.finish()
            }, { _, _ ->
                listener.onPositiveClick()
                actionMode?.finish()
            })
    }

}
