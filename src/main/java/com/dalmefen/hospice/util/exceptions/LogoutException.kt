/*
 * Builds the message "Logout failed", appending e's text and printing e's stack trace when e is
 * given.
 */
package com.dalmefen.hospice.util.exceptions

class LogoutException(
    val e: Exception? = null
) : Exception(
    buildString {
        append("Logout failed")
        e?.run {
            printStackTrace()
            append(": Exception happened $this")
        }
    }
)
