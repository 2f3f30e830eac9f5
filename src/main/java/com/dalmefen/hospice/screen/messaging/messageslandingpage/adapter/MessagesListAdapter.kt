/*
 * Shows conversations in a RecyclerView, one row each with an icon, a title, a Markdown preview, a
 * time and an unread badge, and keeps two kinds of highlight. A plain tap moves the single
 * highlighted position and reports the conversation to the click listener. While multi-select is
 * on, taps and long presses toggle membership in a selected list instead.
 * MessageActionModeCallBack switches multi-select on and off through the ActionModeListener
 * methods; its delete item asks the delete listener for a dialog, which calls back onPositiveClick
 * on this adapter. The click listener must be set before any row binds.
 */
package com.dalmefen.hospice.screen.messaging.messageslandingpage.adapter

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListRowMessagesBinding
import com.dalmefen.hospice.domain.models.Conversation
import com.dalmefen.hospice.domain.models.ConversationUser
import com.dalmefen.hospice.screen.messaging.messageslandingpage.actionmode.ActionModeListener
import com.dalmefen.hospice.screen.messaging.messageslandingpage.actionmode.MessageDialogListener
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.Utility
import com.bumptech.glide.Glide

import io.noties.markwon.Markwon
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin

class MessagesListAdapter(private var mConversations: MutableList<Conversation>) :
    RecyclerView.Adapter<MessagesListAdapter.MessagesListHolder>(), ActionModeListener, MessageDialogListener {

    /**
     * Lateinit: it must be set before the first bind or showFirstConversationSelected, or reading
     * it throws.
     */
    private lateinit var mOnConversationItemClickListener: OnConversationItemClickListener
    private var mOnDeleteConversationListener: OnDeleteConversationListener? = null
    /**
     * True only between onActionModeCreate and onActionModeDestroy; it gates selectItem and
     * decides what a tap does.
     */
    private var mMultiSelect: Boolean = false
    /**
     * Conversations picked in multi-select; rows whose conversation is in here paint as selected
     * when rebound.
     */
    private var mSelectedConversations: MutableList<Conversation> = arrayListOf()
    /**
     * Adapter position of the row highlighted on tablets; it starts at 0 and each update resets it
     * to 0, so the first row is highlighted by default.
     */
    private var mSelectedPosition: Int = 0

    inner class MessagesListHolder(val binding: ListRowMessagesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val mLayout: RelativeLayout = binding.messageLayout
        private val mUserIconImage: ImageView = binding.userIconImage
        private val mUserIconText: TextView = binding.userIconText
        private val mUserNameText: TextView = binding.userNameText
        private val mMessagePreview: TextView = binding.messageText
        private val mMessageDateTime: TextView = binding.messageDateTimeText
        private val mMessageUnreadCount: TextView = binding.messageUnreadCountText

        /**
         * Writes the adapter's shared field, because this is an inner class; it does not keep a
         * per-holder copy.
         */
        fun setOnConversationItemClickListener(onConversationItemClickListener: OnConversationItemClickListener) {
            mOnConversationItemClickListener = onConversationItemClickListener
        }

        /**
         * Leaves the icon and title untouched when the conversation has no users; otherwise an
         * explicit title wins over one built from member names.
         */
        fun bind(conversation: Conversation) {
            if (conversation.users.isNotEmpty()) {
                setConversationIcon(conversation)
                mUserNameText.text =
                    if (conversation.title.isNullOrEmpty()) getConversationTitle(conversation) else conversation.title
            }

            // A Markwon instance is built on every bind so the preview can render HTML, tables and
            // images loaded through Glide.
            val markwon = Markwon.builder(itemView.context)
                .usePlugin(HtmlPlugin.create())
                .usePlugin(TablePlugin.create(itemView.context))
                .usePlugin(GlideImagesPlugin.create(Glide.with(itemView.context)))
                .build()

            // Without LinkMovementMethod, links in the rendered preview would not respond to taps;
            // a null text renders as empty.
            mMessagePreview.movementMethod = LinkMovementMethod.getInstance()
            markwon.setMarkdown(mMessagePreview, conversation.text ?: "")
            mMessageDateTime.text = DateTimeUtil.findDateTime(conversation.modifiedOn)
            // The badge is hidden when there are no unread messages: unread 0 gives GONE, while 3
            // shows "3".
            mMessageUnreadCount.visibility = if (conversation.unread > 0) View.VISIBLE else View.GONE
            mMessageUnreadCount.text = conversation.unread.toString()

            // A photo overrides the icon picked by setConversationIcon by making the image
            // visible; with no photo that choice stands.
            if (!conversation.photoUrl.isNullOrEmpty()) {
                mUserIconImage.visibility = View.VISIBLE
                Glide.with(itemView.context)
                    .load(conversation.photoUrl)
                    .circleCrop()
                    .into(mUserIconImage)
            }

            setOnClickListeners(conversation, mOnConversationItemClickListener)
        }

        /**
         * Picks the row icon in priority order: the title's first character, then a group drawable
         * when there are several users, then the single user's initials. For example, a title
         * "Nurses" shows "N", and one user Ann with no last name shows "A".
         */
        private fun setConversationIcon(conversation: Conversation) {
            val userInitials = StringBuilder()

            if (!conversation.title.isNullOrEmpty()) {
                mUserIconImage.visibility = View.INVISIBLE
                mUserIconText.visibility = View.VISIBLE
                userInitials.append(conversation.title?.get(0))
                mUserIconText.text = userInitials.toString()
            } else if (conversation.users.size > 1) {
                mUserIconImage.visibility = View.VISIBLE
                mUserIconText.visibility = View.INVISIBLE
                mUserIconImage.setImageResource(R.drawable.ic_group)
            } else {
                mUserIconImage.visibility = View.INVISIBLE
                mUserIconText.visibility = View.VISIBLE
                if (conversation.users.isNotEmpty()) {
                    val user: ConversationUser? = conversation.users.first()
                    if (user != null) {
                        val initials = StringBuilder()
                        initials.append(user.firstName?.firstOrNull() ?: "")
                        initials.append(user.lastName?.firstOrNull() ?: "")
                        userInitials.append("$initials")
                        mUserIconText.text = userInitials.toString()
                    }
                }
            }
        }

        /**
         * Paints the background from the current state, then wires the tap handlers; because it
         * runs on every bind, recycled rows repaint to match their new conversation.
         */
        private fun setOnClickListeners(
            conversation: Conversation,
            onConversationItemClickListener: OnConversationItemClickListener
        ) {
            when (mSelectedConversations.contains(conversation)) {
                true -> {
                    mLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.selectedListItem
                        )
                    )
                }
                false -> {
                    // Outside multi-select, tablets keep the last tapped row highlighted, tracked
                    // by mSelectedPosition.
                    if (Utility.isTablet(itemView.context) && mSelectedPosition == adapterPosition) {
                        mLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.selectedListItem
                            )
                        )
                    } else {
                        mLayout.setBackgroundColor(Color.WHITE)
                    }
                }
            }

            // The long-press callback runs before selectItem, so the pressed item is added only if
            // that callback has already turned multi-select on, for instance by starting the
            // action mode.
            mLayout.setOnLongClickListener {
                onConversationItemClickListener.onItemLongClickListener()
                selectItem(conversation)
                return@setOnLongClickListener true
            }

            mLayout.setOnClickListener {
                if (mMultiSelect) {
                    selectItem(conversation)
                } else {
                    // Rebinding the old position and then the new one moves the tablet highlight
                    // from one row to the other.
                    notifyItemChanged(mSelectedPosition)
                    mSelectedPosition = adapterPosition
                    notifyItemChanged(adapterPosition)
                    onConversationItemClickListener.onConversationItemClickListener(conversation)
                }
            }
        }

        /**
         * Toggles the conversation's membership and repaints this row; it does nothing while
         * multi-select is off. Removal drops the first element equal to the conversation.
         */
        private fun selectItem(conversation: Conversation) {
            if (mMultiSelect) {
                if (mSelectedConversations.contains(conversation)) {
                    val position: Int = mSelectedConversations.indexOf(conversation)
                    mSelectedConversations.removeAt(position)
                    mLayout.setBackgroundColor(Color.WHITE)
                } else {
                    mSelectedConversations.add(conversation)
                    mLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey100
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessagesListHolder {
        val binding: ListRowMessagesBinding =
            ListRowMessagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val view: View = binding.root
        Ui.dismissKeyboardOnTouch(view, parent.context)
        return MessagesListHolder(binding)
    }

    override fun onBindViewHolder(holder: MessagesListHolder, position: Int) {
        // Skips binding when the list is empty.
        if (mConversations.isNotEmpty()) {
            holder.setOnConversationItemClickListener(mOnConversationItemClickListener)
            holder.bind(mConversations[position])
        }
    }

    override fun getItemCount(): Int {
        return mConversations.size
    }

    /**
     * Replaces the list with a copy, resets the tablet highlight to row 0 and redraws every row;
     * the multi-select selection is not touched.
     */
    fun updateConversations(conversations: List<Conversation>) {
        mConversations = conversations.toMutableList()
        mSelectedPosition = 0
        notifyDataSetChanged()
    }

    /**
     * On tablets, reports the first conversation as clicked, which matches the highlight that
     * mSelectedPosition 0 gives that row; it does nothing for an empty list or on phones.
     */
    fun showFirstConversationSelected(isTablet: Boolean) {
        if (mConversations.isNotEmpty() && isTablet) {
            mOnConversationItemClickListener.onConversationItemClickListener(mConversations.first())
        }
    }

    fun setOnConversationItemClickListener(onConversationItemClickListener: OnConversationItemClickListener) {
        mOnConversationItemClickListener = onConversationItemClickListener
    }

    fun setOnDeleteConversationListener(onDeleteConversationListener: OnDeleteConversationListener) {
        mOnDeleteConversationListener = onDeleteConversationListener
    }

    interface OnConversationItemClickListener {
        fun onConversationItemClickListener(conversation: Conversation)
        fun onItemLongClickListener()
    }

    interface OnDeleteConversationListener {
        fun showDeleteConversationDialog(
            title: String,
            selected: Int,
            dialogListener: MessageDialogListener
        )
    }

    /**
     * Joins each user's "first last" with commas and drops the trailing comma once the last user
     * is reached; a missing name becomes empty. For example, Ann Lee and Bo Park give "Ann Lee,Bo
     * Park", and a user with only the last name Lee gives " Lee".
     */
    private fun getConversationTitle(conversation: Conversation): String {
        val conversationTitle = StringBuilder()
        conversation.users.forEach {
            val name = String.format("%s %s", it.firstName ?: "", it.lastName ?: "")
            conversationTitle.append(name)
            conversationTitle.append(",")

            if (it == conversation.users[conversation.users.size-1]) {
                conversationTitle.deleteCharAt(conversationTitle.length-1)
            }
        }
        return conversationTitle.toString()
    }

    /**
     * Called when the action mode starts; from then on, taps toggle selection instead of opening a
     * conversation.
     */
    override fun onActionModeCreate() {
        mMultiSelect = true
    }

    /**
     * The dialog gets a title built from the member names of the first selected conversation, plus
     * the selection count. This adapter is passed as its listener, so confirming reaches
     * onPositiveClick. Nothing happens when nothing is selected.
     */
    override fun onActionItemClicked() {
        if (mSelectedConversations.isNotEmpty()) {
            val conversationTitle = getConversationTitle(mSelectedConversations[0])
            mOnDeleteConversationListener?.showDeleteConversationDialog(
                conversationTitle,
                mSelectedConversations.size,
                this
            )
        }
    }

    /**
     * Clears the selection and redraws all rows so their selected backgrounds are repainted.
     */
    override fun onActionModeDestroy() {
        mMultiSelect = false
        if (mSelectedConversations.isNotEmpty()) {
            mSelectedConversations.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Removes every selected conversation from the backing list when the dialog is confirmed.
     */
    override fun onPositiveClick() {
        mConversations.removeAll(mSelectedConversations)
    }
}
