/*
 * Holds one computed route: its stops, destination, encoded polyline, bounds and totals.
 */
package com.dalmefen.routing.models

data class Routes(
    val locations: List<RouteLocation>,
    val destination: RouteLocation,
    val polyline: String,
    val bounds: RouteBounds,
    val totalDistance: Double,
    val totalDuration: Int
)
