package com.dalmefen.hospice.domain.models

/**
 * A conversation with its unread message count, as listed by the unread-messages call.
 */
data class UnreadMessage(
    val id: String,
    val title: String?,
    val text: String?,
    val unread: Int,
    val createdOn: String?,
    val modifiedOn: String?,
    val users: List<ConversationUser>
)
