/*
 * Generic exception whose four constructors cover none, message, message with cause, and cause
 * alone.
 */
package com.dalmefen.hospice.model.exceptions

class ErrorException : Exception {

    constructor() : super()

    constructor(errorMessage: String) : super(errorMessage)

    constructor(errorMessage: String, cause: Exception) : super(errorMessage, cause)

    constructor(cause: Exception) : super(cause)

}
