/*
 * Callbacks for loading calendar data for next, previous or given date ranges.
 */
package com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.listeners

interface OnDataLoadListener {
    fun loadNext()
    fun loadPrevious()
    fun loadBetween(dateFrom: String, dateTo: String)
}
