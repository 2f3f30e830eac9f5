/*
 * Rectangle of coordinates given by its north-east and south-west corners.
 */
package com.dalmefen.routing.models

data class RouteBounds(
    val northEastLat: Double,
    val northEastLng: Double,
    val southWestLat: Double,
    val southWestLng: Double,
)
