package com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.adapters

/**
 * Sentinel for an absent index or value.
 */
private const val INVALID_VALUE = -1
