/*
 * Open IOException base extended by the bad-request, 500 and 404 exceptions.
 */
package com.dalmefen.hospice.model.exceptions

import java.io.IOException

open class HttpException : IOException {

    constructor() : super()

    constructor(message: String?) : super(message)

}
