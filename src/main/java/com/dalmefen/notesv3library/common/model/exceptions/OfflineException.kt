package com.dalmefen.notesv3library.common.model.exceptions

/**
 * Parent error class for any error caused by offline status.
 */
open class OfflineException : Throwable {

    /**
     * Default constructor.
     */
    constructor() : super()

    /**
     * Constructor to include reason details.
     */
    constructor(message: String) : super(message)

}
