/*
 * Lets the calendar pager adapter ask its host view to move one page back or forward.
 */
package com.dalmefen.hospice.screen.customcalendar

interface CalendarNavigationController {
    fun navigateToPrevious()
    fun navigateToNext()
}
