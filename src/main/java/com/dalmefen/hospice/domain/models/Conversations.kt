/*
 * Bundles a list of conversations with an accompanying DataCount value.
 */
package com.dalmefen.hospice.domain.models

data class Conversations(val dataCount: DataCount, val conversations: List<Conversation>)
