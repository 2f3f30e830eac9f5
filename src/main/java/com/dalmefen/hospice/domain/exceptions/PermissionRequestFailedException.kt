package com.dalmefen.hospice.domain.exceptions

/**
 * Exception used when an exception is thrown after failing to fetch permissions
 * */
class PermissionRequestFailedException : Exception("Permission fetching failed")
