@file:JvmName("MessagesPagerAdapterKt")

package com.dalmefen.hospice.screen.messaging.messageslandingpage.adapter

private const val PAGE_COUNT: Int = 2

/**
 * Tab positions; they must match the order of tabTitles and getItem.
 */
const val MESSAGES_CHAT_FRAGMENT = 0
const val MESSAGES_TEAM_FRAGMENT = 1
