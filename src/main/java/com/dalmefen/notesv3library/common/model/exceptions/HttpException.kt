/*
 * Open IOException subtype, built without message or cause, that other exception classes can
 * extend.
 */
package com.dalmefen.notesv3library.common.model.exceptions

import java.io.IOException

open class HttpException : IOException()
