/*
 * Groups one page of physician summaries together with optional paging counts.
 */
package com.dalmefen.hospice.domain.models

data class PhysicianList(
    val pageCount: Int? = null,
    val pageLength: Int? = null,
    val currentPage: Int? = null,
    val items: List<PhysicianItem>,
    val itemCount: Int? = null
)
