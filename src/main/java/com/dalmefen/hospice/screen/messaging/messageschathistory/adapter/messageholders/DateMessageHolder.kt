/*
 * Shows a date separator row in the chat history by writing the message's text into the date label
 * of a view binding that is created once per holder.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory.adapter.messageholders

import android.view.View
import com.dalmefen.hospice.databinding.ListRowDateMessageBinding
import com.dalmefen.hospice.domain.models.ConversationMessage

class DateMessageHolder(itemView: View) : MessageHolder(itemView) {

    private val listRowDateMessage: ListRowDateMessageBinding = ListRowDateMessageBinding.bind(
        itemView
    )

    override fun bind(message: ConversationMessage) {
        listRowDateMessage.apply {
            // A null text skips the assignment, so the label keeps whatever it showed before.
            message.text?.let {
                messageDateText.text = it
            }
        }
    }
}
