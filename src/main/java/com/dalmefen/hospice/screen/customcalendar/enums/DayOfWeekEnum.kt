package com.dalmefen.hospice.screen.customcalendar.enums

import org.threeten.bp.DayOfWeek

/**
 * Enum contains all available week titles (name, initiate, dayOfWeek).
 *
 */

enum class DayOfWeekEnum {

    DAY {
        override fun getInitiate(day: DayOfWeek): String {
            return when (day) {
                DayOfWeek.MONDAY -> "M"
                // Tuesday and Thursday share "T", and Saturday and Sunday share "S", so initials
                // do not round-trip. getDayOfWeek("T") gives TUESDAY, and "S" falls to SUNDAY
                // through the else branch.
                DayOfWeek.TUESDAY, DayOfWeek.THURSDAY -> "T"
                DayOfWeek.WEDNESDAY -> "W"
                DayOfWeek.FRIDAY -> "F"
                DayOfWeek.SATURDAY, DayOfWeek.SUNDAY -> "S"
            }
        }

        override fun getDays(day: DayOfWeek): String {
            return when (day) {
                DayOfWeek.MONDAY -> "MONDAY"
                DayOfWeek.TUESDAY -> "TUESDAY"
                DayOfWeek.WEDNESDAY -> "WEDNESDAY"
                DayOfWeek.THURSDAY -> "THURSDAY"
                DayOfWeek.FRIDAY -> "FRIDAY"
                DayOfWeek.SATURDAY -> "SATURDAY"
                DayOfWeek.SUNDAY -> "SUNDAY"
            }
        }

        override fun getDayOfWeek(day: String): DayOfWeek {
            // Matching is case-insensitive. Two-letter forms ("TH", "SA", "SU") are needed to tell
            // apart days with the same initial. Any unmatched text yields SUNDAY rather than
            // failing.
            return when (day.toUpperCase()) {
                "MONDAY", "M", "MON" -> DayOfWeek.MONDAY
                "THURSDAY", "TH", "THU" -> DayOfWeek.THURSDAY
                "SUNDAY", "SU", "SUN" -> DayOfWeek.SUNDAY
                "SATURDAY", "SA", "SAT" -> DayOfWeek.SATURDAY
                "TUESDAY", "T", "TUE" -> DayOfWeek.TUESDAY
                "WEDNESDAY", "W", "WED" -> DayOfWeek.WEDNESDAY
                "F", "FRI", "FRIDAY" -> DayOfWeek.FRIDAY
                else -> DayOfWeek.SUNDAY
            }
        }
    };

    /**
     * @param day - target DayOfWeek value
     * @return - provides day initiate
     **/
    abstract fun getInitiate(day: DayOfWeek): String

    /**
     * @param day - target DayOfWeek value
     * @return - provides full name of day.
     **/
    abstract fun getDays(day: DayOfWeek): String

    /**
     * @param day - initiate week day (M, TH etc.)
     * @return - provides DayOfWeek value, otherwise return SUNDAY day of week
     **/
    abstract fun getDayOfWeek(day: String): DayOfWeek
}
