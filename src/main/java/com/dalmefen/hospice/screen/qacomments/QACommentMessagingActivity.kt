/*
 * Chat screen that lists the comments for one task and lets the user post a reply. It is launched
 * through newIntent with the task_id and task_name extras. onCreate passes those extras to the
 * view model, builds the UI, attaches the view, starts the fetch and then observes the comments
 * LiveData. Each emission submits the list, scrolls to the last row and clears the input. The send
 * icon passes the field text to sendReply and is toggled by a TextWatcher, while the view is
 * attached in onResume and detached in onPause.
 */
package com.dalmefen.hospice.screen.qacomments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseActivity
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentMessagesChatHistoryBinding

class QACommentMessagingActivity : BaseActivity(), QACommentMessagingView {

    // region PROPERTIES

    private val viewModel by viewModels<QACommentMessagingViewModel>()
    /**
     * Assigned in initUI, which must run before the comments observer is registered; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: QACommentMessagesAdapter

    /**
     * Inflated lazily on first access, which happens in setContentView so every later binding
     * reference uses the same views.
     */
    private val binding by lazy {
        FragmentMessagesChatHistoryBinding.inflate(layoutInflater)
    }

    override fun inflateHospiceLoaderLayout(): View = binding.hLoader.root

    override fun initPresenter(): Presenter? = null

    // endregion

    // region ACTIVITY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Throws and ends the screen if it was started without extras; this runs before initUI,
        // which reads the title through getTaskName.
        viewModel.setBundle(intent.extras ?: throw IllegalArgumentException("BUNDLE is null"))
        initUI()
        viewModel.takeView(this)
        viewModel.fetchComments()
        binding.autoCompleteTextField.setHint(R.string.add_comment)
        viewModel.comments.observe(this@QACommentMessagingActivity) { comments ->
            adapter.submitList(comments) {
                // This callback runs after the diff is applied, so itemCount reflects the new
                // list: with 5 comments it scrolls to position 4.
                binding.messageChatRecyclerView.scrollToPosition(adapter.itemCount - 1)
            }
            // Runs on every emission, including the first load, not only after a reply is sent.
            binding.autoCompleteTextField.setText("")
        }
    }

    private fun initUI() {
        enableUpNavigation()
        title = viewModel.getTaskName()
        binding.chatBoxLayout.visibility = View.VISIBLE
        binding.priorityMessageIcon.visibility = View.GONE
        binding.messageAttachmentIcon.visibility = View.GONE
        binding.autoCompleteTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit // overridden
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                Unit // overridden
            override fun afterTextChanged(s: Editable?) {
                // Any text, even only spaces, enables sending; until the first edit the icon keeps
                // the state set by the layout.
                if (s != null) {
                    enableSendMessage(binding, s.isNotEmpty())
                }
            }
        })
        val layoutManager = LinearLayoutManager(this)
        // Keeps rows anchored to the bottom, so a short conversation sits above the input box.
        layoutManager.stackFromEnd = true
        adapter = QACommentMessagesAdapter()
        binding.messageChatRecyclerView.layoutManager = layoutManager
        binding.messageChatRecyclerView.adapter = adapter
        binding.messageSendIcon.setOnClickListener {
            viewModel.sendReply(binding.autoCompleteTextField.text.toString())
        }
    }

    private fun enableSendMessage(
        binding: FragmentMessagesChatHistoryBinding,
        shouldEnable: Boolean
    ) {
        binding.messageSendIcon.isClickable = shouldEnable
        val messageSendIconDrawable = when (shouldEnable) {
            true -> ContextCompat.getDrawable(this, R.drawable.ic_purple_send)
            else -> ContextCompat.getDrawable(this, R.drawable.ic_grey_send)
        }
        binding.messageSendIcon.setImageDrawable(messageSendIconDrawable)
    }

    override fun onResume() {
        viewModel.takeView(this)
        super.onResume()
    }

    override fun onPause() {
        // Pairs with the takeView in onResume, so the view model holds the view only while the
        // screen is in the foreground.
        viewModel.detachView()
        super.onPause()
    }

    // endregion

    companion object {

        /**
         * The extra keys must be the ones the view model reads from the bundle it is given in
         * onCreate.
         */
        fun newIntent(context: Context, taskName: String, taskId: String): Intent {
            return Intent(context, QACommentMessagingActivity::class.java).apply {
                val extras = Bundle()
                extras.putString("task_id", taskId)
                extras.putString("task_name", taskName)
                putExtras(extras)
            }
        }
    }
}
