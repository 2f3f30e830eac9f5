/*
 * General exception type whose four constructors pass an optional message and cause straight to
 * Exception.
 */
package com.dalmefen.notesv3library.common.model.exceptions

class ErrorException : Exception {

	constructor() : super()

	constructor(errorMessage: String) : super(errorMessage)

	constructor(errorMessage: String, cause: Throwable) :
			super(errorMessage, cause)

	constructor(cause: Throwable) : super(cause)

}
