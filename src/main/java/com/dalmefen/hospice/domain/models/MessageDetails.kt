/*
 * Pairs a required message id with an optional token.
 */
package com.dalmefen.hospice.domain.models

data class MessageDetails(
    val id: String,
    val token: String?
)
