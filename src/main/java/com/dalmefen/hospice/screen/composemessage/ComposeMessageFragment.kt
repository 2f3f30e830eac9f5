/*
 * Lets the user pick message recipients as chips from suggestions, then opens a chat-history
 * screen for them. The presenter is created in initPresenter and drives the view through the
 * contract methods, which show or hide the FAB, refresh suggestions and trigger navigation.
 * setupChipSuggestions must run before setChipSuggestions, notifyChipSuggestions or
 * navigateToMessagesChatHistory, because those read the lateinit mChipView.
 */
package com.dalmefen.hospice.screen.composemessage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.dalmefen.chipslibrary.chips.ChipView
import com.dalmefen.chipslibrary.model.Chip
import com.dalmefen.chipslibrary.model.callbacks.ObjectCallback
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentComposeMessageBinding
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.util.navigation.safeNavigate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ComposeMessageFragment : BaseFragment(), ComposeMessageContract.View {

    companion object {
        /**
         * The bundle, which may be null, becomes the fragment's arguments unchanged.
         */
        fun getNewInstance(bundle: Bundle?): ComposeMessageFragment {
            return ComposeMessageFragment().apply {
                arguments = bundle
            }
        }
    }

    private lateinit var binding: FragmentComposeMessageBinding
    private lateinit var mChipView: ChipView
    private lateinit var mPresenter: ComposeMessagePresenter
    /**
     * Holds the latest search coroutine so that each new search text cancels the one before it.
     */
    var searchJob: Job? = null

    /**
     * Reads from binding, so it is only valid after onCreateView has inflated the layout.
     */
    override fun inflateHospiceLoaderLayout(): View? = binding.hLoader.hospiceLoading

    override fun showOrHideOfflineBanner(show: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu would not be called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentComposeMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mPresenter is lateinit and set only in initPresenter, so that must have run before this
        // line or it throws.
        mPresenter.onCreated()
        binding.toolbar.visibility = View.VISIBLE
        setActionbar()
    }

    private fun setActionbar() {
        // The toolbar becomes the action bar only when the host is DashboardActivity; in any other
        // host it is shown but not installed.
        if (activity is DashboardActivity) {
            (activity as DashboardActivity).apply {
                setSupportActionBar(binding.toolbar)
                supportActionBar?.apply {
                    elevation = 0f
                    title = getString(R.string.add_members)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.compose_message_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Both menu items are hidden on this screen, even though the compose menu is inflated.
        menu.findItem(R.id.action_search_message)?.isVisible = false
        menu.findItem(R.id.action_done).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun initPresenter() = ComposeMessagePresenter(this).also {
        mPresenter = it
    }

    override fun setupChipSuggestions(
        chips: List<Chip>,
        onSearchText: suspend (msg: String) -> Unit,
        onChipsListSize: (Int) -> Unit
    ) {
        // The first callback receives each search text and the second receives the chip count,
        // which goes on to the presenter.
        mChipView = ChipView(
            activity as Context, chips,
            ObjectCallback<String> {
                // Cancel the previous search before starting a new one
                searchJob?.cancel()
                // Launching in the view lifecycle scope ties the search to the view, so it is
                // cancelled when the view is destroyed.
                searchJob = viewLifecycleOwner.lifecycleScope.launch {
                    onSearchText(it)
                }
                searchJob?.start()
            },
            ObjectCallback<Int> { onChipsListSize(it) })

        RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Places the chip view below the toolbar inside the RelativeLayout.
            addRule(RelativeLayout.BELOW, R.id.toolbar)
            binding.composeMessageLayout.addView(mChipView, this)
        }
    }

    override fun setChipSuggestions(chipSuggestions: List<Chip>) {
        mChipView.setChipSuggestions(chipSuggestions)
    }

    override fun registerFabClickListener() {
        binding.composeMessageFab.setOnClickListener {
            mPresenter.onComposeMessageFabClicked()
        }
    }

    override fun notifyChipSuggestions() {
        mChipView.updateChipSuggestionAdapter()
    }

    override fun showComposeMessageFab() {
        binding.composeMessageFab.visibility = View.VISIBLE
    }

    override fun hideComposeMessageFab() {
        binding.composeMessageFab.visibility = View.GONE
    }

    override fun navigateToMessagesChatHistory() {

        // The chips the user has selected become the conversation participants.
        val conversations = mChipView.chips

        val bundle = Bundle()
        val senderIDs = arrayListOf<String>()
        val senders = arrayListOf<String>()
        conversations.forEach {
            // Each chip id is cast to String, and a non-String id throws. For example, chips ("a",
            // "Ann") and ("b", "Bob") give ids [a, b], names [Ann, Bob] and a Name of "Ann,Bob".
            senderIDs.add(it.id as String)
            senders.add(it.chipText)
        }
        bundle.apply {
            putStringArrayList("ConversationIds", senderIDs)
            putStringArrayList("ConversationNames", senders)
            putString("Name", senders.joinToString(","))
        }

        // Navigation is skipped when the fragment is not attached, since requireActivity would
        // throw.
        if (activity != null) {
            val controller = requireActivity()
                .findNavController(R.id.messageRightFragmentContainer)
            // Passes the current destination id along with the target and the bundle.
            controller.safeNavigate(
                controller.currentDestination?.id,
                R.id.messagesChatHistoryFragment,
                bundle
            )
        }
    }

}
