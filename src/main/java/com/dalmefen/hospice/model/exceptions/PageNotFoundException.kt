/*
 * HTTP exception whose message is always the fixed 404 text.
 */
package com.dalmefen.hospice.model.exceptions

class PageNotFoundException : HttpException() {

    override val message: String
        get() = "404 page not found exception"

}
