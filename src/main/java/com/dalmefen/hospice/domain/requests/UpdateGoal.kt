/*
 * Pairs an id with an integer action code, both required.
 */
package com.dalmefen.hospice.domain.requests

data class UpdateGoal(
    val id: String,
    val action: Int,
)
