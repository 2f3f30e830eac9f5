package com.dalmefen.hospice.screen.landingpage

private const val NUMBER_OF_VISITS_TO_SHOW = 4
/**
 * Requests start at page 1 with 20 rows per page.
 */
private const val PAGE = 1
private const val PAGE_LENGTH = 20
