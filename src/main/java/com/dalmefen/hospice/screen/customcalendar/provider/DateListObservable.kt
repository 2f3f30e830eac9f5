/*
 * Callbacks that a date list source fires when its whole list changes, or when dates are selected
 * or removed singly or in batches.
 */
package com.dalmefen.hospice.screen.customcalendar.provider

interface DateListObservable {
    fun notifyDateListChanges()
    fun notifySelectedMultipleDates(list: List<String>)
    fun notifyDateSelected(date: String)
    fun notifyDateRemoved(date: String)
    fun notifyRemovedMultipleDates(list: List<String>)
    fun notifyLastSelectedDate()
}
