package com.dalmefen.hospice.domain.exceptions

/**
 * Exception used when unable to refresh token
 * */
class UnableToRefreshTokenException : Exception()
