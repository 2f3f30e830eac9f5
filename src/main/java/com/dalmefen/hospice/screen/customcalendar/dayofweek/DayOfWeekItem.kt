/*
 * Holds one weekday label with its DayOfWeek, selection flag and weekend flag.
 */
package com.dalmefen.hospice.screen.customcalendar.dayofweek

import org.threeten.bp.DayOfWeek

data class DayOfWeekItem(
    val value: String,
    val dayOfWeek: DayOfWeek,
    var isSelected: Boolean,
    val isWeekend: Boolean = false
)
