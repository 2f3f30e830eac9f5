package com.dalmefen.hospice.domain.exceptions

/**
 * Exception used when an exception is thrown after failing to logout
 * @param reason exception thrown when a logout attempt has failed
 * */
class LogoutFailedException(val reason: Exception) : Exception()
