package com.dalmefen.hospice.util

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.chrono.ChronoLocalDate

/**
 * Uses the device's default time zone, so one instant can yield different dates.
 */
fun Instant.convertToLocalDate() = atZone(ZoneId.systemDefault()).toLocalDate()

fun LocalDate.isEqualOrAfter(other: ChronoLocalDate) = (this.isEqual(other) || this.isAfter(other))

fun LocalDate.isEqualOrBefore(other: ChronoLocalDate) = this.isEqual(other) || this.isBefore(other)
