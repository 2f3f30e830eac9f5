package com.dalmefen.hospice.domain.models

/**
 * A plan-of-care problem area a problem statement can be added to.
 */
data class POCArea(
    val id: String,
    val name: String
)
