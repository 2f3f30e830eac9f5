package com.dalmefen.hospice.screen.dashboard

/**
 * Shared key for the selected item; readers and writers must use this constant.
 */
const val SELECTED_ITEM = "selected_item"
