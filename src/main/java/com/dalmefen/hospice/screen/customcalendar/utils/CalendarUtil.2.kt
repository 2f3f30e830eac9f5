package com.dalmefen.hospice.screen.customcalendar.utils

import org.threeten.bp.ZoneId

private const val PIVOT_DAY = 4L
private const val ZERO_DAY_RANGE = 0
private const val FIRST_DATE_OF_MONTH = 1
private const val NUMBER_OF_MONTHS = 2L
private const val NUMBER_OF_WEEKS = 2
private const val NUMBER_OF_WEEKS_TO_SHOW_IN_PAGE = 1

/**
 * Read once on first access, so a later change of the device time zone is not picked up.
 */
val SYSTEM_ZONE_ID: ZoneId = ZoneId.systemDefault()
