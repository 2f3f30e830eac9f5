/*
 * Sealed exception types for a route date that is either past or too far ahead.
 */
package com.dalmefen.routing.exceptions

sealed class InvalidDateException(override val message: String): Exception(message) {
    class DateIsPastDate(message: String) : InvalidDateException(message)
    class DateExceedsLimit(message: String) : InvalidDateException(message)
}
