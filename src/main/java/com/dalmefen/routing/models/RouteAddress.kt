/*
 * Serializable postal address of a route stop; every part may be null.
 */
package com.dalmefen.routing.models

import java.io.Serializable

data class RouteAddress(
    val addressLine1: String?,
    val addressLine2: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
) : Serializable
