/*
 * Groups a data count with the list of conversation messages.
 */
package com.dalmefen.hospice.domain.models

data class Messages(
    val dataCount: DataCount,
    val conversationMessages: List<ConversationMessage>
)
