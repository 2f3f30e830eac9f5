/*
 * Names the calendar layout, each with an integer type code; NONE uses -1.
 */
package com.dalmefen.hospice.screen.customcalendar.enums

enum class CalendarTypeEnum(val type: Int) {
    NONE(-1),
    CALENDAR_WEEKLY(1),
    CALENDAR_MONTHLY(2);
}
