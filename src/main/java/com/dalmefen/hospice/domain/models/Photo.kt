/*
 * Holds one optional photo URL string, which defaults to null.
 */
package com.dalmefen.hospice.domain.models

data class Photo(
    val photoUrl: String? = null
)
