/*
 * Shows a tabbed pager of conversation lists and passes presenter callbacks to the page for a
 * given chat type index, where each page is a MessagesChatView fetched from MessagesPagerAdapter.
 * The presenter receives this fragment as its view and is started in onViewCreated. Picking a tab
 * moves the pager. When a page change settles, the page being left has its search and selection
 * reset and the new page selects its first conversation. Composing a message opens a navigation
 * destination on tablets or an activity-result contract on phones, and a MessageSent result
 * reloads the visible page.
 */
package com.dalmefen.hospice.screen.messaging.messageschatlist

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentMessagesChatListBinding
import com.dalmefen.hospice.domain.models.Conversation
import com.dalmefen.hospice.screen.activityresultcontracts.ComposeMessageContract
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.messaging.messageslandingpage.MessagesLandingPageFragment
import com.dalmefen.hospice.screen.messaging.messageslandingpage.adapter.MessagesPagerAdapter
import com.dalmefen.hospice.screen.messaging.messageslandingpage.chat.MessagesChatView
import com.dalmefen.hospice.screen.messaging.messageslandingpage.enums.MessageAction
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.navigation.safeNavigate
import com.google.android.material.tabs.TabLayout

/**
 * Used as the search query that clears a page's search when the user leaves it.
 */
private const val EMPTY_STRING = ""

class MessagesChatListFragment : BaseFragment(), MessagesChatListView,
    TabLayout.OnTabSelectedListener {
    /**
     * Set in onCreateView, so every method that touches views depends on onCreateView having run.
     */
    lateinit var mBinding: FragmentMessagesChatListBinding
    /**
     * Set in initMessageChatList; pages are looked up by chat type index through getItem, so each
     * index must be below the adapter's count.
     */
    lateinit var mMessagesPagerAdapter: MessagesPagerAdapter
    private lateinit var mPresenter: MessagesChatListPresenter
    /**
     * Activity-result launchers must be registered before the fragment is created. Only a
     * MessageSent result reloads conversations; any other result is ignored.
     */
    private val openComposeMessage = registerForActivityResult(ComposeMessageContract()){
        if (it is ComposeMessageContract.Result.MessageSent){
            updateConversations()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentMessagesChatListBinding.inflate(inflater, container, false)

        if (isTablet()) {
            // The cast assumes the root received FrameLayout params from its container; on tablets
            // the top margin is removed.
            val params = mBinding.root.layoutParams as FrameLayout.LayoutParams
            params.topMargin = 0
            mBinding.root.layoutParams = params
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onCreated()
    }

    override fun initPresenter() =
        MessagesChatListPresenter(this, MessagesChatListModel())
            .also { mPresenter = it }

    override fun inflateHospiceLoaderLayout(): View = mBinding.hLoader.hospiceLoading

    override fun initMessageChatList() = with(mBinding) {
        // An offscreen limit equal to the page count keeps every page retained instead of
        // destroyed when it scrolls out of view.
        mMessagesPagerAdapter = MessagesPagerAdapter(childFragmentManager, 1).also {
            messagesViewPager.offscreenPageLimit = it.count
            messagesViewPager.adapter = it
        }
        tabLayout.visibility = View.VISIBLE
        // setupWithViewPager builds the tabs from the adapter, so initTabs must run after this or
        // it finds no tabs to customise.
        tabLayout.setupWithViewPager(messagesViewPager)
    }

    fun searchConversations(query: String, chatType: Int){
        (mMessagesPagerAdapter.getItem(chatType) as MessagesChatView).searchConversations(query)
    }

    override fun setPageChangeListener() {
        // These captured locals are shared with the listener: the first is the page being left and
        // the second is the page most recently reported by onPageSelected.
        var lastSelectedPosition = 0
        var currentSelectedPosition = 0
        mBinding.messagesViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            var previousScrollState: Int = 0
            override fun onPageScrollStateChanged(state: Int) {
                // Once a page change has settled, reset search and selection of the page left behind
                if (state == ViewPager.SCROLL_STATE_IDLE && previousScrollState == ViewPager.SCROLL_STATE_SETTLING) {
                    searchConversations(EMPTY_STRING, lastSelectedPosition)
                    cleanPreviousSelectedConversation(lastSelectedPosition)
                    ((this@MessagesChatListFragment.parentFragment)?.
                    parentFragment as? MessagesLandingPageFragment)?.mBinding?.messagesSearchView?.closeSearch()
                    showFirstConversationSelected(currentSelectedPosition)
                    lastSelectedPosition = currentSelectedPosition
                }
                previousScrollState = state
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentSelectedPosition = position
                // The presenter learns the new chat type at selection time, before the scroll
                // settles.
                mPresenter.changeMessageChatType(position)
            }
        })
    }

    override fun initTabs() = with(mBinding) {
        // Replaces each tab's default view with a white TextView that carries the same text. The
        // first tab starts bold to match the initial page 0.
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            tab?.let {
                val tabView = TextView(context)
                it.customView = tabView
                tabView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                tabView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                tabView.text = it.text
                if (i == 0) tabView.setTypeface(null, Typeface.BOLD)
                tabView.setTextColor(ContextCompat.getColor(activity as DashboardActivity, R.color.white))
            }
        }
        // Registered after the custom views are attached, so the select and unselect handlers find
        // TextViews. They still check for null.
        tabLayout.addOnTabSelectedListener(this@MessagesChatListFragment)

    }

    override fun setOnFabClickListener() = with(mBinding) {
        composeMessageFab.setOnClickListener {
            navigateToComposeNewMessage(bundleOf())
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.let {
            if (it.customView != null) {
                val tabView = it.customView as TextView
                tabView.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Moving the pager here triggers onPageSelected and the settle handling above.
        mBinding.messagesViewPager.currentItem = tab.position
        if (tab.customView != null) {
            val tabView = tab.customView as TextView
            tabView.setTypeface(null, Typeface.BOLD)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a changed session agency shows up when the user returns.
        mBinding.agencyName.text = SessionUtil.agencyName
    }

    override fun showFirstConversationSelected(chatType: Int) {
        (mMessagesPagerAdapter.getItem(chatType) as MessagesChatView).showFirstConversationSelected()
    }

    override fun cleanPreviousSelectedConversation(chatType: Int) {
        (mMessagesPagerAdapter.getItem(chatType) as MessagesChatView).cleanPreviousConversation()
    }

    override fun navigateToComposeNewMessage(bundle: Bundle) {
        // On tablets the compose screen opens in the right-hand container next to the list rather
        // than as a separate activity.
        if (Ui.isTablet(requireContext())) {
            val navController = requireActivity().findNavController(R.id.messageRightFragmentContainer)
            navController.safeNavigate(
                navController.currentDestination?.id,
                R.id.composeMessageFragment,
                bundle)
        } else {
            // On phones the outcome comes back through openComposeMessage.
            openComposeMessage.launch(Unit)
        }
    }

    override fun updateConversations() {
        (mMessagesPagerAdapter.getItem(mBinding.messagesViewPager.currentItem) as MessagesChatView).updateConversations()
    }

    override fun updateChatFragment(chatType: Int, conversations: List<Conversation>, action: MessageAction) {
        // Updates that arrive while the fragment is detached or the device is offline are dropped.
        if (activity != null && Utility.hasInternet(requireActivity())) {
            (mMessagesPagerAdapter.getItem(chatType) as MessagesChatView).updateData(conversations, action)
        }
    }

    override fun showOrHideOfflineBanner(show: Boolean) {
        if (activity != null) {
            // When the offline banner is shown, the compose button is hidden; the banner itself is
            // not toggled here.
            mBinding.composeMessageFab.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    override fun refreshConversation(page: Int) {
        // Forwards the page number to the presenter unchanged.
        mPresenter.refreshConversation(page)
    }

    override fun loadMore(page: Int) {
        mPresenter.loadMore(page)
    }

    companion object {
        /**
         * A null bundle leaves the fragment without arguments.
         */
        fun getNewInstance(bundle: Bundle?) = MessagesChatListFragment().apply {
            arguments = bundle
        }
    }

}
