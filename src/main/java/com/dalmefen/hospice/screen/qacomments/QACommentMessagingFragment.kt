/*
 * Shows a task's QA comments as a chat list with a reply box, backed by a view model scoped to the
 * host activity. The task id and name travel in the fragment arguments and are handed to the view
 * model in onCreate. The view is attached to the view model on view creation and resume, and
 * detached on pause and view destruction. Each emission of the comments LiveData replaces the
 * list, scrolls to the newest item and clears the input. The refresh menu item and the send icon
 * are the only user actions that call into the view model.
 */
package com.dalmefen.hospice.screen.qacomments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentMessagesChatHistoryBinding
import com.dalmefen.hospice.screen.ScreenNavigator
import com.dalmefen.hospice.uihelper.backpressedlistener.OnBackPressedListener
import com.dalmefen.hospice.util.Ui

class QACommentMessagingFragment: BaseFragment(), QACommentMessagingView, OnBackPressedListener {

    /**
     * Obtained from the activity, so the same instance outlives this fragment's view and is shared
     * with other fragments of that activity.
     */
    private val viewModel: QACommentMessagingViewModel by activityViewModels()
    private var _binding: FragmentMessagesChatHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: QACommentMessagesAdapter

    companion object {
        const val TAG = "QA_COMMENT_MESSAGING"

        fun newFragment(context: Context, taskName: String, taskId: String): QACommentMessagingFragment =
            QACommentMessagingFragment().apply {
                // Only the id and name are stored; onCreate relies on this bundle being present.
                arguments = Bundle().apply {
                    putString("task_id", taskId)
                    putString("task_name", taskName)
                }
            }
    }

    /**
     * Null before inflation and after onDestroyView, so the base class gets no loader view then.
     */
    override fun inflateHospiceLoaderLayout(): View? = _binding?.hLoader?.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // A fragment built without newFragment has no arguments and fails here with
        // IllegalArgumentException.
        viewModel.setBundle(arguments ?: throw IllegalArgumentException("ARGUMENTS is null"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentMessagesChatHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the observer and submitList below, because it initialises the lateinit
        // adapter they use.
        initUI()
        viewModel.takeView(this)
        viewModel.comments.observe(viewLifecycleOwner) { comments ->
            this.adapter.submitList(comments) { binding.messageChatRecyclerView.scrollToPosition(adapter.itemCount - 1) }
            // Runs on every emission, including a manual refresh, so any unsent draft text is
            // cleared too.
            binding.autoCompleteTextField.setText("")
        }
        adapter.submitList(emptyList())
        viewModel.fetchComments()
        with(requireActivity()) {
            // Tied to the view lifecycle so the provider is removed when the view is destroyed
            addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_messaging, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        R.id.mRefresh -> viewModel.fetchComments()
                    }
                    // Returns true for every item, so the activity treats any selection as
                    // handled, not only refresh.
                    return true
                }
            }, viewLifecycleOwner)
        }
    }

    override fun onDestroyView() {
        viewModel.detachView()
        viewModel.comments.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        // On first display this follows the takeView in onViewCreated, so the view is attached
        // twice in a row.
        viewModel.takeView(this)
        super.onResume()
    }

    override fun onPause() {
        viewModel.detachView()
        super.onPause()
    }

    private fun initUI() {
        (activity as? AppCompatActivity)?.run {
            binding.toolbar.visibility = View.VISIBLE
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.elevation = 0f
        }
        setTitle(viewModel.getTaskName())
        with(binding) {
            chatBoxLayout.visibility = View.VISIBLE
            priorityMessageIcon.visibility = View.GONE
            messageAttachmentIcon.visibility = View.GONE
            autoCompleteTextField.setHint(R.string.add_comment)
            autoCompleteTextField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) { s?.let { enableSendMessage(this@with, it.isNotEmpty()) } }
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }
            })
        }
        // stackFromEnd keeps a short thread pinned to the bottom, as in a chat.
        val layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        adapter = QACommentMessagesAdapter()
        binding.messageChatRecyclerView.layoutManager = layoutManager
        binding.messageChatRecyclerView.adapter = this.adapter
        binding.messageSendIcon.setOnClickListener {
            Ui.dismissKeyboard(requireActivity())
            // The field is cleared only when the comments observer next fires, not here.
            viewModel.sendReply(binding.autoCompleteTextField.text.toString())
        }
        // Must follow setOnClickListener, which makes the view clickable again, and sets the icon
        // state before any text change fires the watcher.
        enableSendMessage(binding, binding.autoCompleteTextField.text.isNotEmpty())
    }

    private fun enableSendMessage(binding: FragmentMessagesChatHistoryBinding, enable: Boolean) {
        // A non-clickable icon ignores taps, so empty text cannot be sent.
        binding.messageSendIcon.isClickable = enable
        val sendIcon = ContextCompat.getDrawable(requireContext(), if(enable)R.drawable.ic_purple_send else R.drawable.ic_grey_send)
        binding.messageSendIcon.setImageDrawable(sendIcon)
    }

    /**
     * When the activity is not a ScreenNavigator, a back press does nothing here.
     */
    override fun onBackPressed() { if(requireActivity() is ScreenNavigator) (requireActivity() as ScreenNavigator).popScreen(TAG) }

    override fun initPresenter(): Presenter? = null
}
