/*
 * Holds a single nullable id string and nothing else.
 */
package com.dalmefen.hospice.domain.models

data class DocSentRes(
    val id: String?
)
