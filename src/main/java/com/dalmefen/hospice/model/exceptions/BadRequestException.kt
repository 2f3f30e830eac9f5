/*
 * Message is the given error body, or a fixed fallback when null.
 */
package com.dalmefen.hospice.model.exceptions

class BadRequestException(private val errorBody: String?) : HttpException() {
    override val message: String
        get() = errorBody ?: "An error occurred"
}
