/*
 * Collects what a new conversation needs: an importance flag, message text, user ids and asset
 * ids.
 */
package com.dalmefen.hospice.domain.requests

/**
 * message defaults to an empty string when omitted, but userIds and assetIds have no default, so
 * callers must pass them, even if only as null.
 */
data class NewConversationRequest(
    val isImportant: Boolean,
    val message: String? = "",
    val userIds: List<String>?,
    val assetIds: List<String>?,
)
