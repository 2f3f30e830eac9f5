/*
 * Exception with constructors for no argument, a nullable message, or a wrapped cause.
 */
package com.dalmefen.hospice.model.exceptions

class ExternalNavigationException : Exception {

    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(throwable: Exception) : super(throwable)
}
