package com.dalmefen.hospice.screen.schedulelist

/**
 * Only this action name is package-qualified; the other two are bare keys.
 */
const val UPDATE_DATA_ACTION = "com.dalmefen.hospice.screen.schedulelist.update_data_action"
const val FILTER_ACTION = "scheduleFilter"
const val SEARCH_QUERY = "query"
