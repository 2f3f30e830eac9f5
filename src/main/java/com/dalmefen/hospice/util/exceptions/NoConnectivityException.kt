/*
 * IOException whose message getter always returns the fixed text "No connectivity exception".
 */
package com.dalmefen.hospice.util.exceptions

import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String
        get() = "No connectivity exception"
}
