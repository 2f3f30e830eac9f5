/*
 * Wraps one page of VitalSign items together with page and item counts.
 */
package com.dalmefen.hospice.domain.models

data class VitalSigns(
    val pageCount: Int,
    val itemCount: Int,
    val items: List<VitalSign>
)
