/*
 * Base class for the chat row holders. It holds four optional click listeners that the adapter
 * assigns and that subclasses read from their bind. Each row type supplies its own bind for a
 * ConversationMessage.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory.adapter.messageholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.domain.models.ConversationMessage
import com.dalmefen.hospice.screen.messaging.messageschathistory.adapter.MessageChatAdapter

abstract class MessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var onFileClickListener: MessageChatAdapter.OnFileClickListener? = null
    var onImageClickListener: MessageChatAdapter.OnImageClickListener? = null
    var onMapClickListener: MessageChatAdapter.OnMapClickListener? = null
    var onRetryClickListener: MessageChatAdapter.OnRetryClickListener? = null
    abstract fun bind(message: ConversationMessage)
}
