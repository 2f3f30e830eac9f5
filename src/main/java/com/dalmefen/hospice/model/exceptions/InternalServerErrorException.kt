/*
 * HTTP exception whose message is always the fixed 500 text.
 */
package com.dalmefen.hospice.model.exceptions

class InternalServerErrorException : HttpException() {

    override val message: String
        get() = "500 Internal server error"
}
