/*
 * Holds a paged physician name search; generated equals compares providerIds by array identity.
 */
package com.dalmefen.hospice.domain.requests

data class SearchPhysiciansRequest(
    val name: String,
    val page: Int,
    val pageLength: Int,
    val providerIds: Array<String>,
    val includeInactive: Boolean,
)
