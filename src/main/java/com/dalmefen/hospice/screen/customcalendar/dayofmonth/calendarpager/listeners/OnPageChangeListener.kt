/*
 * Callback for a newly selected calendar page; ignore defaults to false.
 */
package com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.listeners

interface OnPageChangeListener {
    fun onPageChanged(position: Int, ignore: Boolean = false)
}
