/*
 * Orders conversation messages by ascending createdOn through compareValues; equal values return
 * zero, leaving their relative order to the sort.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory

import com.dalmefen.hospice.domain.models.ConversationMessage

class MessagesChatHistoryCreatedOnComparator : Comparator<ConversationMessage> {
    override fun compare(a: ConversationMessage, b: ConversationMessage): Int = compareValues(a.createdOn, b.createdOn)
}
