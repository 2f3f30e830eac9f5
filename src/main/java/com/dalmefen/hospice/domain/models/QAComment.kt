/*
 * Immutable comment record that ties its text to the author's user id and full name.
 */
package com.dalmefen.hospice.domain.models

data class QAComment(
    val id: String,
    val userId: String,
    val fullName: String,
    val text: String,
)
