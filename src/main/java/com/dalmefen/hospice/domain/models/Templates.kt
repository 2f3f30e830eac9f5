package com.dalmefen.hospice.domain.models

/**
 * One page of templates with its paging counts.
 */
data class Templates(
    val dataCount: DataCount,
    val templates: List<Template>
)
