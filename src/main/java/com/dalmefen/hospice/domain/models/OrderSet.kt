package com.dalmefen.hospice.domain.models

/**
 * A named set of medications that can be ordered together.
 */
data class OrderSet(
    val id: String,
    val name: String?
)
