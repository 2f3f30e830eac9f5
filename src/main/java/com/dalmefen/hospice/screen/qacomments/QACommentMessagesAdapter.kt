/*
 * Shows a list of Q&A comments in a RecyclerView using two row layouts, one for sent comments and
 * one for received, chosen per item by comparing the comment's userId with the id stored in secure
 * preferences. getItemViewType returns an enum ordinal, onCreateViewHolder maps that number back
 * to inflate the matching binding, and onBindViewHolder dispatches on the holder's class to set
 * the message text. As a ListAdapter, it computes list updates with QACommentDiffUtil.
 */
package com.dalmefen.hospice.screen.qacomments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.databinding.ListRowMessageReceivedBinding
import com.dalmefen.hospice.databinding.ListRowMessageSentBinding
import com.dalmefen.hospice.domain.models.QAComment
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore

import org.koin.core.component.KoinComponent

class QACommentMessagesAdapter :
    ListAdapter<QAComment, RecyclerView.ViewHolder>(QACommentDiffUtil), KoinComponent {

    // region PROPERTIES

    private val securePreferencesStore: ISecurePreferencesStore by lazy {
        getKoin().scopeRegistry.rootScope.get<ISecurePreferencesStore>()
    }

    /**
     * Reads the stored id again on every call. When none is stored it falls back to an empty
     * string, so then only comments whose userId is also empty match as sent.
     */
    private fun getUserId() =
        securePreferencesStore.getStoreByName(
            "ProfilePrefStore"
        ).getString(
            "UserId",
            null
        ) ?: ""

    // endregion

    // region ADAPTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal produced by getItemViewType; any value other than SENT's ordinal
        // gets the received layout.
        return if (CommentType.values()[viewType] == CommentType.SENT) {
            val binding = ListRowMessageSentBinding.inflate(layoutInflater, parent, false)
            SentCommentHolder(binding)
        } else {
            val binding = ListRowMessageReceivedBinding.inflate(layoutInflater, parent, false)
            ReceivedCommentHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)
        // Only one of these two checks can match, because each holder is created as exactly one of
        // the two classes.
        if (holder is SentCommentHolder) {
            holder.bind(model)
        }
        if (holder is ReceivedCommentHolder) {
            holder.bind(model)
        }
    }

    /**
     * Comments written by the logged-in user are shown as sent, all others as received.
     */
    override fun getItemViewType(position: Int): Int {
        // For example, a comment with userId "42" and a stored id of "42" yields SENT.ordinal,
        // which is 0; any other id yields 1.
        return when (getItem(position).userId == getUserId()) {
            true -> CommentType.SENT.ordinal
            else -> CommentType.RECEIVED.ordinal
        }
    }

    // endregion

    // region COMMENT HOLDER

    inner class SentCommentHolder(val binding: ListRowMessageSentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * binding the comment text to the message body
         */
        fun bind(comment: QAComment) {
            binding.textMessageBody.text = comment.text
        }
    }

    inner class ReceivedCommentHolder(val binding: ListRowMessageReceivedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * binding the comment text to the message body
         */
        fun bind(comment: QAComment) {
            binding.textMessageBody.text = comment.text
        }
    }

    // endregion

    enum class CommentType {
        SENT,
        RECEIVED
    }
}
