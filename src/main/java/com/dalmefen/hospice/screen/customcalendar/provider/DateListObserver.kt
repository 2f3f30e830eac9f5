/*
 * Receives the whole date list through the lifecycle Observer's onChanged, plus separate callbacks
 * for single and batch selections and removals.
 */
package com.dalmefen.hospice.screen.customcalendar.provider

import androidx.lifecycle.Observer

interface DateListObserver<T, E> : Observer<T> {
    fun observeDateSelected(selectedDate: String)
    fun observeMultipleDatesSelected(selectedDates: List<String>)
    fun observeDateRemoved(removedDate: String)
    fun observeMultipleDatesRemoved(removedDates: List<String>)
}
