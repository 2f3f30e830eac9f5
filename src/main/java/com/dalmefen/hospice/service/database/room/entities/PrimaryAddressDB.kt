/*
 * Holds one address as nullable text fields plus nullable latitude and longitude, with no Room
 * annotations of its own.
 */
package com.dalmefen.hospice.service.database.room.entities

data class PrimaryAddressDB(
    val addressLine1: String?,
    val addressLine2: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val latitude: Double?,
    val longitude: Double?,
    val county: String?
)
