/*
 * A point on a route, either a waypoint carrying visits or a destination carrying an address; both
 * pass their coordinates up as lat and lng.
 */
package com.dalmefen.routing.models

import java.io.Serializable

sealed class RouteLocation(
    val lat: Double,
    val lng: Double,
) : Serializable {

    data class Waypoint(
        val latitude: Double,
        val longitude: Double,
        val visits: List<RouteVisitWithAddress>
    ) : RouteLocation(latitude, longitude)

    data class Destination(
        val latitude: Double,
        val longitude: Double,
        val address: RouteAddress
    ) : RouteLocation(latitude, longitude)
}
