/*
 * ApiRequestException subtype for authentication that adds nothing beyond the passed message.
 */
package com.dalmefen.hospice.util.exceptions

class AuthenticationException(message: String) : ApiRequestException(message)
