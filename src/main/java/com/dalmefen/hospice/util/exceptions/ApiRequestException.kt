/*
 * Base for API request failures; fillInStackTrace returns this, so no stack trace is recorded.
 */
package com.dalmefen.hospice.util.exceptions

import com.dalmefen.hospice.model.exceptions.HttpException

open class ApiRequestException(
    message: String
) : HttpException(message) {
    @Synchronized
    override fun fillInStackTrace(): Exception {
        return this
    }
}
