package com.dalmefen.hospice.domain.models

/**
 * @param page the requested page
 * @param pageLength number of entries in a page
 */
data class PageParams (
    val page: Int,
    val pageLength: Int
)
