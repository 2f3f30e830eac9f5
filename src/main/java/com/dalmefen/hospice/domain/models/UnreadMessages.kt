package com.dalmefen.hospice.domain.models

/**
 * One page of conversations with unread messages and its paging counts.
 */
data class UnreadMessages(
    val dataCount: DataCount,
    val items: List<UnreadMessage>
)
