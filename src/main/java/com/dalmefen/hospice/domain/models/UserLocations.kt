/*
 * Groups a list of locations under an id and a user id, as an immutable record.
 */
package com.dalmefen.hospice.domain.models

data class UserLocations(
    val id: String,
    val userId: String,
    val locations: List<UserLocation>
)
