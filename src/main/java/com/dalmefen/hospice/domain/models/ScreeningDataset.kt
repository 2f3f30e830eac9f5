/*
 * Wraps one page of Screening items with its paging counts; items itself may be null.
 */
package com.dalmefen.hospice.domain.models

data class ScreeningDataset(
    val itemCount: Int,
    val pageLength: Int,
    val currentPage: Int,
    val pageCount: Int,
    val items: List<Screening>?
)
