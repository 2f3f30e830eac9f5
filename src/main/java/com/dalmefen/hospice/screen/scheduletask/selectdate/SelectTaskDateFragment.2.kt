package com.dalmefen.hospice.screen.scheduletask.selectdate

internal const val SELECT_TASK_DATE = "SELECT_TASK_DATE"

/**
 * These must match the "selectedDate" and "patient" keys used in SelectTaskDateFragmentArgs.
 */
internal const val TASK_SELECTED_DATE = "selectedDate"

internal const val SELECTED_PATIENT = "patient"
