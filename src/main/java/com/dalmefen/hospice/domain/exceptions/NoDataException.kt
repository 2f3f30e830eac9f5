package com.dalmefen.hospice.domain.exceptions

/**
 * Exception used when the requested data is not there (no stored user, no changes to save, no
 * search results)
 * @param message what was missing
 * */
class NoDataException(message: String? = null) : Exception(message)
