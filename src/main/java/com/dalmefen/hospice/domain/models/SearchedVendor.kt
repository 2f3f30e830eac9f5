package com.dalmefen.hospice.domain.models

/**
 * A vendor found by name search; the full Vendor is fetched by id once one is picked.
 */
data class SearchedVendor(
    val id: String?,
    val name: String?
)
