/*
 * Callbacks that a calendar view calls when dates are selected or deselected, one by one as date
 * string and position, or in bulk as DayOfMonth lists.
 */
package com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.listeners

import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.DayOfMonth

interface OnDateSelectListener {
    fun onSelectDate(date: String, position: Int)
    fun isLastSelectedDate(): Boolean
    fun onDeselectSingleDate(date: String, position: Int)
    fun onSelectMultipleDates(dayOfMonthList: List<DayOfMonth>)
    fun onDeselectMultipleDates(daysOfMonthsToRemove: List<DayOfMonth>)
}
