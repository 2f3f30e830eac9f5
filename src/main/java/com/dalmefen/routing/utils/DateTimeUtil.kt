/*
 * Calendar extensions that format a date for API requests and truncate a calendar to the start of
 * its day.
 */
package com.dalmefen.routing.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateTimeUtil {
    /**
     * Formats the instant in UTC, so the printed day can differ from the calendar's own local day.
     */
    fun Calendar.toUTC(): String {
        val dateFormat = SimpleDateFormat(DATE_FORMAT_FOR_API_REQUEST, Locale.US)
        dateFormat.timeZone = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US).timeZone

        return dateFormat.format(time)
    }

    /**
     * Mutates and returns the receiver. Milliseconds are left unchanged.
     */
    fun Calendar.toZeroTime(): Calendar {
        this.set(this.get(Calendar.YEAR), this.get(Calendar.MONTH), this.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        return this
    }

    const val DATE_FORMAT_FOR_API_REQUEST = "MM/dd/yyyy"
}
