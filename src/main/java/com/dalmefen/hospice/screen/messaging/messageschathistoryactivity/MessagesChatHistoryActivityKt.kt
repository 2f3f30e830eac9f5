@file:JvmName("MessagesChatHistoryActivityKt")

package com.dalmefen.hospice.screen.messaging.messageschathistoryactivity

/**
 * Result code passed to setResult in finish when a message was sent.
 */
const val MESSAGE_SENT_RESULT = 20000
