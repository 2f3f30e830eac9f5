/*
 * Wraps a list of AdditionalMeasure items with page and item counts.
 */
package com.dalmefen.hospice.domain.models

data class AdditionalMeasures(
        val pageCount: Int,
        val itemCount: Int,
        val items: List<AdditionalMeasure>
)
