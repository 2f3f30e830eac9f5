/*
 * Hosts the messages screen: it inflates a layout with a navigation host for the message section,
 * plus a second host with a tablet graph on tablets, and makes its toolbar the activity's action
 * bar. A search view tied to a toolbar menu item sends each query to the page shown in the chat
 * list's view pager, but only while that list is the first fragment in the main host. The query
 * listener is cleared on pause and set again through setQueryTextListener, which the presenter
 * calls on resume. A sent message refreshes the chat list.
 */
package com.dalmefen.hospice.screen.messaging.messageslandingpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentMessagesPageBinding
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.messaging.messageschathistory.MessagesChatHistoryFragment
import com.dalmefen.hospice.screen.messaging.messageschatlist.MessagesChatListFragment
import com.dalmefen.hospice.screen.messaging.messageslandingpage.chat.MessagesChatView
import com.dalmefen.hospice.util.Utility
import com.miguelcatalan.materialsearchview.MaterialSearchView

class MessagesLandingPageFragment : BaseFragment(), MessagesLandingPageView,
                                    MessagesChatHistoryFragment.OnMessageSentListener {

    /**
     * Set in onCreateView; any member that reads it, including inflateHospiceLoaderLayout, has to
     * run after that.
     */
    lateinit var mBinding: FragmentMessagesPageBinding
    private lateinit var mPresenter: MessagesLandingPagePresenter

    /**
     * Keeps the presenter in mPresenter, which onViewCreated reads, so this must have run before
     * the view is created.
     */
    override fun initPresenter(): MessagesLandingPagePresenter {
        mPresenter = MessagesLandingPagePresenter(this, MessagesLandingPageModel())
        return mPresenter
    }

    override fun inflateHospiceLoaderLayout(): View {
        return mBinding.hLoader.hospiceLoading
    }

    override fun showOrHideOfflineBanner(show: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the search menu item never gets
        // attached to the search view.
        setHasOptionsMenu(true)
        // Only a DashboardActivity host has its notification badge cleared; the safe cast skips
        // any other host.
        activity.let { (it as? DashboardActivity)?.removeNotificationBadge() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.message_chat_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        val item = menu.findItem(R.id.action_search_message)
        // Binding the menu item lets a tap on it open the search view.
        mBinding.messagesSearchView.setMenuItem(item)
        mBinding.messagesSearchView.setHint(getString(R.string.search_messages))
    }

    override fun onPause() {
        super.onPause()
        // With the listener cleared, queries typed later do nothing until setQueryTextListener
        // runs again.
        mBinding.messagesSearchView.setOnQueryTextListener(null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Hiding or showing a fragment does not resume it, so onResume is called here when the
            // fragment becomes visible again.
            onResume()

            // A click on the search view installs the query listener only when there is a network
            // connection; offline it shows a toast and leaves the listener as it was.
            mBinding.messagesSearchView.setOnClickListener { view: View ->
                if (Utility.hasInternet(view.context)) {
                    setQueryTextListener()
                } else {
                    showToast(R.string.search_unavailable)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentMessagesPageBinding.inflate(inflater, container, false)
        // The cast needs the just-inflated layout to have placed a NavHostFragment in this
        // container; the graph starts with an empty argument bundle.
        val messageFragment = childFragmentManager.findFragmentById(R.id.messageFragmentContainer) as NavHostFragment
        messageFragment.navController.setGraph(R.navigation.message_section_graph, bundleOf())
        // Only tablets get the second container and its own graph.
        if(isTablet()){
            val messageRightFragment = childFragmentManager.findFragmentById(R.id.messageRightFragmentContainer) as NavHostFragment
            messageRightFragment.navController.setGraph(R.navigation.message_section_tablet_graph, bundleOf())
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.title = getString(R.string.messages)
        // This hard cast requires the host to be a DashboardActivity.
        activity?.let {
            (it as DashboardActivity).setSupportActionBar(mBinding.toolbar)
        }

        mPresenter.onCreated()
    }

    override fun setQueryTextListener() {
        mBinding.messagesSearchView.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            // Set on submit so the next text-change callback is skipped once and the submitted
            // query is not searched a second time.
            private var onSubmit = false
            override fun onQueryTextSubmit(query: String): Boolean {
                onSubmit = true
                val fragment = childFragmentManager
                    .findFragmentById(R.id.messageFragmentContainer) as NavHostFragment?
                val fragments = fragment?.childFragmentManager?.fragments
                // Only the first fragment of the main host is checked; if it is not the chat list,
                // the query is dropped.
                if (!fragments.isNullOrEmpty()) {
                    fragments[0].let {
                        if(it is MessagesChatListFragment ){
                            searchConversations(query, it)
                        }
                    }
                }
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (!onSubmit) {
                    val fragment = childFragmentManager
                        .findFragmentById(R.id.messageFragmentContainer) as NavHostFragment?
                    val fragments = fragment?.childFragmentManager?.fragments
                    if (!fragments.isNullOrEmpty()) {
                        fragments[0].let {
                            if(it is MessagesChatListFragment ){
                                searchConversations(newText, it)
                            }
                        }
                    }
                } else {
                    onSubmit = false
                }
                return false
            }
        })

        mBinding.messagesSearchView.setOnSearchViewListener(object : MaterialSearchView.SearchViewListener{
            override fun onSearchViewClosed() {

            }

            override fun onSearchViewShown() {

            }
        })
    }

    /**
     * Finds the page shown in the chat list's view pager by its current index and passes the query
     * to it, so every adapter page must be a MessagesChatView.
     */
    override fun searchConversations(query: String, fragment: MessagesChatListFragment) {
        val currentFragmentIndex = fragment.mBinding.messagesViewPager.currentItem
        val currentFragment = fragment.mMessagesPagerAdapter.getItem(currentFragmentIndex) as MessagesChatView
        currentFragment.searchConversations(query)
    }



    /**
     * Called after a message is sent from the chat history; conversations are refreshed only while
     * the chat list is the first fragment of the main host.
     */
    override fun onMessageSent() {
        val fragment = childFragmentManager
            .findFragmentById(R.id.messageFragmentContainer) as NavHostFragment?
        val fragments = fragment?.childFragmentManager?.fragments
        if (!fragments.isNullOrEmpty()) {
            fragments[0].let {
                if(it is MessagesChatListFragment ){
                    if( it is MessagesChatListFragment ){
                        it.updateConversations()
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each child fragment, including the navigation hosts, receives the same permission
        // result.
        childFragmentManager.fragments
            .forEach { fragment ->
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
    }


    companion object {
        /**
         * A null bundle leaves the fragment without arguments.
         */
        fun getNewInstance(bundle: Bundle?): MessagesLandingPageFragment {
            val fragment = MessagesLandingPageFragment()
            fragment.arguments = bundle

            return fragment
        }
    }
}
