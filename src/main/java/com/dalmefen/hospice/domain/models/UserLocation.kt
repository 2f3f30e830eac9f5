/*
 * Immutable record of a location, its provider and a primary-location flag.
 */
package com.dalmefen.hospice.domain.models

data class UserLocation(
    val id: String,
    val name: String,
    val providerId: String,
    val providerName: String,
    val isPrimaryLocation: Boolean
)
