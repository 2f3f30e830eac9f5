package com.dalmefen.hospice.screen.messaging.messageschathistory

/**
 * Fixed paging values. Changing either alters every use that reads them.
 */
private const val PAGE = 1
private const val PAGE_LENGTH = 25
