/*
 * Holds a paged physician name search filtered by provider ids.
 */
package com.dalmefen.hospice.service.api.models

/**
 * Generated equals compares providerIds by array reference, not contents.
 */
data class SearchPhysiciansRequestRaw(
    val name: String,
    val page: Int,
    val pageLength: Int,
    val providerIds: Array<String>,
    val includeInactive: Boolean
)
