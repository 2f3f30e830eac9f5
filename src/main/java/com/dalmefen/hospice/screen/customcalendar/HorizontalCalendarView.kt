package com.dalmefen.hospice.screen.customcalendar

private const val ITEM_COUNT_TO_NOTIFY = 2
/**
 * Both in milliseconds: a 250 ms span ticked every 10 ms.
 */
private const val MILLIS_IN_FUTURE = 250L
private const val COUNT_DOWN_INTERVAL = 10L
private const val SECOND_POSITION = 1
private const val DEFAULT_WEEK_RANGE = 2
