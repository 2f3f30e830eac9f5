/*
 * Holds one page of screening records with its paging counts.
 */
package com.dalmefen.hospice.service.api.models

data class ScreeningDatasetRaw(
    val itemCount: Int,
    val pageLength: Int,
    val currentPage: Int,
    val pageCount: Int,
    val items: List<ScreeningRaw>?
)
