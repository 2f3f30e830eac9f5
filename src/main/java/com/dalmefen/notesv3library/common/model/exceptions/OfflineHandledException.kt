package com.dalmefen.notesv3library.common.model.exceptions

/**
 * Subclass that represents an offline error that has been handled.
 *
 * @see OfflineException
 */
class OfflineHandledException : OfflineException {

    /**
     * Default constructor.
     */
    constructor() : super()

    /**
     * Constructor to include reason details.
     */
    constructor(message: String) : super(message)


}
