package com.dalmefen.hospice.screen.scheduletask.selectdata

/**
 * Referring to this constant keeps every use spelled identically.
 */
const val TASK_SELECTED_ITEM = "SELECTED"
