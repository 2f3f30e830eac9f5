/*
 * Defines four fixed constants, with no fields or behavior of their own.
 */
package com.dalmefen.hospice.screen.messaging.messageslandingpage.enums

enum class MessageAction {
    NONE, NOTIFICATION, REFRESH, LOAD_MORE;
}
