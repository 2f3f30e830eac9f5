/*
 * Runs the compose-message screen, where recipients are picked as chips and then handed to the
 * chat history screen. The presenter drives the screen through the contract's view methods: chip
 * setup, suggestion refreshes and FAB visibility. A FAB click goes through the presenter to
 * navigateToMessagesChatHistory, which launches the chat history contract. That launch's result is
 * stored in the presenter and reported by finish(). The chip methods need setupChipSuggestions to
 * have run first, since mChipView is lateinit and throws until then.
 */
package com.dalmefen.hospice.screen.composemessage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.dalmefen.chipslibrary.chips.ChipView
import com.dalmefen.chipslibrary.model.Chip
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.ActivityComposeMessageBinding
import com.dalmefen.hospice.screen.activityresultcontracts.OpenChatHistoryContract
import com.dalmefen.hospice.screen.messaging.messageschathistoryactivity.MESSAGE_SENT_RESULT
import java.util.Observable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Activity for the initial compose message screen.
 */
class ComposeMessageActivity : BaseActivity(), ComposeMessageContract.View {

    // MESSAGE_SENT_RESULT is the result code reported back when a message was sent.
    private val openChatHistory: ActivityResultLauncher<OpenChatHistoryContract.Input> = registerForActivityResult(OpenChatHistoryContract()) {
        // A non-null result means a message was sent, so MESSAGE_SENT_RESULT is stored for finish()
        // to report; this screen closes either way.
        mPresenter.mMessageSentResult = if (it != null) MESSAGE_SENT_RESULT else Activity.RESULT_CANCELED
        finish()
    }
    private lateinit var mPresenter: ComposeMessagePresenter
    /**
     * Holds the running search so each new search text can cancel the previous one, keeping at
     * most one search active.
     */
    var searchJob: Job? = null
    private lateinit var binding: ActivityComposeMessageBinding
    private lateinit var mChipView: ChipView

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, ComposeMessageActivity::class.java)
        }

    }

    override fun initPresenter(): Presenter {
        mPresenter = ComposeMessagePresenter(this)
        return mPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComposeMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadSavedState(savedInstanceState)
        enableUpNavigation()
        // Runs after the binding is inflated, because the view methods it may trigger read
        // binding.
        mPresenter.onCreated()
    }

    override fun inflateHospiceLoaderLayout(): View {
        return binding.hLoader.hospiceLoading
    }

    override fun finish() {
        // Only a sent message sets a result explicitly; otherwise the activity keeps its default
        // RESULT_CANCELED.
        if (mPresenter.mMessageSentResult == MESSAGE_SENT_RESULT) {
            setResult(MESSAGE_SENT_RESULT)
        }
        super.finish()
    }

    override fun setupChipSuggestions(chips: List<Chip>, onSearchText: suspend (String) -> Unit, onChipsListSize: (Int) -> Unit) {
        mChipView = ChipView(
            this,
            chips,
            {
                // Cancelling first stops an older, slower search from finishing after a newer one.
                searchJob?.cancel()
                searchJob = lifecycleScope.launch {
                    onSearchText(it)
                }.apply {
                    start()
                }
            },
            {
                onChipsListSize(it)
            }
        )
        // addContentView overlays the chip view on the existing layout rather than replacing it,
        // full width and as tall as its content.
        addContentView(mChipView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun setChipSuggestions(chipSuggestions: List<Chip>) {
        mChipView.setChipSuggestions(chipSuggestions)
    }

    override fun update(o: Observable, arg: Any) {}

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
        val bundle = Bundle()
        val chipsIdList = arrayListOf<String>()
        val chipNamesList = arrayListOf<String>()
        // Ids and names are filled in the same loop, so index i of both lists describes the same
        // chip.
        for (chip in mChipView.chips) {
            // Each chip id must be a String; any other type throws ClassCastException here.
            chipsIdList.add(chip.id as String)
            chipNamesList.add(chip.chipText)
        }
        bundle.putStringArrayList("ConversationIds", chipsIdList)
        bundle.putStringArrayList("ConversationNames", chipNamesList)
        // For example, chips named "Ann" and "Bo" give "Ann,Bo"; with no chips it is an empty
        // string.
        bundle.putString("Name", chipNamesList.joinToString(prefix = "", separator = ",", postfix = ""))
        openChatHistory.launch(
            OpenChatHistoryContract.Input(bundle)
        )
    }

}
