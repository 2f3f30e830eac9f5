/*
 * Adapts a list of conversation messages into chat rows of several kinds. getItemViewType picks a
 * kind for each position from the message's news flag, its id and its attachments.
 * onCreateViewHolder inflates that same value as a layout resource and builds the matching holder.
 * onBindViewHolder then casts the holder back and fills it. Click listeners are copied into
 * holders only when they are created, so they must be assigned before the list first lays out.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.domain.models.ConversationAsset
import com.dalmefen.hospice.domain.models.ConversationMessage
import com.dalmefen.hospice.model.enums.MessageType
import com.dalmefen.hospice.model.enums.MessageViewType
import com.dalmefen.hospice.screen.messaging.messageschathistory.adapter.messageholders.DateMessageHolder
import com.dalmefen.hospice.screen.messaging.messageschathistory.adapter.messageholders.FileMessageHolder
import com.dalmefen.hospice.screen.messaging.messageschathistory.adapter.messageholders.ImageMessageHolder
import com.dalmefen.hospice.screen.messaging.messageschathistory.adapter.messageholders.LocationMessageHolder
import com.dalmefen.hospice.screen.messaging.messageschathistory.adapter.messageholders.MessageHolder
import com.dalmefen.hospice.screen.messaging.messageschathistory.adapter.messageholders.NewsMessageHolder
import com.dalmefen.hospice.screen.messaging.messageschathistory.adapter.messageholders.TextMessageHolder
import com.dalmefen.hospice.util.Ui
import com.google.android.gms.maps.model.LatLng

/**
 * Recycler view adapter class for message chat which sends and receives messages.
 *
 * @property mMessages List of [ConversationMessage].
 */
class MessageChatAdapter(private val mMessages: List<ConversationMessage>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callback interface when retry button is clicked.
     */
    interface OnRetryClickListener {
        fun onClick()
    }

    /**
     * Callback interface when a href is clicked.
     */
    interface OnHrefClickListener {
        fun onClick(url: String)
    }

    /**
     * Callback interface when an image is clicked
     * @property assets List of [ConversationAsset].
     */
    interface OnImageClickListener {
        fun onImageClickListener(assets: List<ConversationAsset>? = null)
    }

    /**
     * Callback interface when a non-image file is clicked
     * @property assets List of [ConversationAsset].
     */
    interface OnFileClickListener {
        fun onFileClickListener(assets: List<ConversationAsset>? = null)
    }

    /**
     * Callback interface when a map is clicked
     * @property latLng [LatLng].
     */
    interface OnMapClickListener {
        fun onMapClickListener(latLng: LatLng)
    }

    /**
     * These values are read only in onCreateViewHolder, so a listener changed later does not reach
     * holders that already exist; a null listener is passed on as null.
     */
    var onImageClickListener: OnImageClickListener? = null
    var onRetryClickListener: OnRetryClickListener? = null
    var onFileClickListener: OnFileClickListener? = null
    var onMapClickListener: OnMapClickListener? = null
    var onHrefClickListener: OnHrefClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type number is used directly as a layout resource id, so every MessageViewType
        // value returned by getItemViewType must be an inflatable layout.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        Ui.dismissKeyboardOnTouch(view, parent.context)
        // Any type not listed, such as the message date row, falls through to DateMessageHolder.
        return when (MessageViewType.getViewType(viewType)) {
            MessageViewType.VIEW_TYPE_MESSAGE_SENT, MessageViewType.VIEW_TYPE_MESSAGE_RECEIVED ->
                TextMessageHolder(view)
            MessageViewType.VIEW_TYPE_DALMEFEN_NEWS ->
                NewsMessageHolder(onHrefClickListener, view)
            MessageViewType.VIEW_TYPE_IMAGE_MESSAGE_SENT, MessageViewType.VIEW_TYPE_IMAGE_MESSAGE_RECEIVED ->
                ImageMessageHolder(view).apply {
                    this.onImageClickListener = this@MessageChatAdapter.onImageClickListener
                    this.onRetryClickListener = this@MessageChatAdapter.onRetryClickListener
                }
            MessageViewType.VIEW_TYPE_FILE_MESSAGE_SENT, MessageViewType.VIEW_TYPE_FILE_MESSAGE_RECEIVED ->
                FileMessageHolder(view).apply {
                    this.onFileClickListener = this@MessageChatAdapter.onFileClickListener
                    this.onRetryClickListener = this@MessageChatAdapter.onRetryClickListener
                }
            MessageViewType.VIEW_TYPE_LOCATION_MESSAGE_RECEIVED, MessageViewType.VIEW_TYPE_LOCATION_MESSAGE_SENT ->
                LocationMessageHolder(MapViewListItemView(view).apply { mapViewOnCreate(Bundle()) }).apply {
                    this.onMapClickListener = this@MessageChatAdapter.onMapClickListener
                }
            else ->
                DateMessageHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = mMessages[position]
        when (MessageViewType.getViewType(holder.itemViewType)) {
            MessageViewType.VIEW_TYPE_DALMEFEN_NEWS -> {
                val typedHolder = holder as NewsMessageHolder
                typedHolder.bind(message)
            }
            MessageViewType.VIEW_TYPE_FILE_MESSAGE_SENT, MessageViewType.VIEW_TYPE_FILE_MESSAGE_RECEIVED -> {
                val typedHolder = holder as FileMessageHolder
                typedHolder.bind(message)
            }
            MessageViewType.VIEW_TYPE_LOCATION_MESSAGE_RECEIVED, MessageViewType.VIEW_TYPE_LOCATION_MESSAGE_SENT -> {
                val typedHolder = holder as LocationMessageHolder
                typedHolder.bind(message)
                // This runs after bind on every binding, including when a recycled location holder
                // is bound to another message.
                typedHolder.mapViewListItemViewOnResume()
            }
            else -> {
                // Text, image and date holders all reach this branch, so each of them must be a
                // MessageHolder, or the cast throws ClassCastException.
                val typedHolder = holder as MessageHolder
                typedHolder.bind(message)
            }
        }
    }

    override fun getItemCount(): Int {
        return mMessages.size
    }

    override fun getItemViewType(position: Int): Int {
        val message = mMessages[position]
        val attachments = message.assets
        // A message with null or empty assets is TEXT. Otherwise it is "image" only if every
        // attachment is an image. For example, image/png plus image/jpeg counts 2 of 2 and gives
        // image, while image/png plus application/pdf counts 1 of 2 and gives application.
        val messageType: MessageType = when {
            attachments != null && attachments.isNotEmpty() -> {
                var attachedImageCount = 0
                attachments.forEach {
                    // Index 0 is the text before the first slash; a mime type with no slash yields
                    // the whole string, which then gets compared as the label.
                    val typeAttachment = it.mimeType.split("/")
                    if (MessageType.fromLabel(typeAttachment[0]) == MessageType.fromLabel("image")) {
                        attachedImageCount += 1
                    }
                }
                if (attachedImageCount == attachments.size) MessageType.fromLabel("image") else MessageType.fromLabel("application")
            }
            else -> MessageType.TEXT
        }
        // The checks run in order: a news message stays news even if its id is "LastReadId", and
        // the id match ignores case. messageType is only used in the last branch.
        return when {
            message.isDalmefenNews() -> MessageViewType.VIEW_TYPE_DALMEFEN_NEWS.viewTypeValue
            "LastReadId".equals(message.id, ignoreCase = true) -> MessageViewType.VIEW_TYPE_MESSAGE_DATE.viewTypeValue
            else -> MessageViewType.getViewType(messageType, message.isFromSelf).viewTypeValue
        }
    }
}
