/*
 * Pairs a screened identifier string with an integer screening type.
 */
package com.dalmefen.hospice.service.api.models

data class ScreeningRequestRaw(
    val screenedId: String,
    val type: Int
)
