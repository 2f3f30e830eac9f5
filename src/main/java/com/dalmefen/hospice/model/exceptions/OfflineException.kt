/*
 * Open exception taking an optional message, separate from the HttpException hierarchy.
 */
package com.dalmefen.hospice.model.exceptions

open class OfflineException : Exception {
    
    constructor() : super()

    constructor(message: String) : super(message)
}
