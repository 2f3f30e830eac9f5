/*
 * Lets callers set the bound padding and restyle waypoint markers, the destination marker and the
 * route polyline; each styling method returns the options to use.
 */
package com.dalmefen.routing

import com.dalmefen.routing.models.RouteLocation
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

interface VisitsRouteMapStyling {
    fun boundPadding(): Int
    fun styleWaypointMarkers(
        routeLocation: RouteLocation,
        markerOptions: MarkerOptions
    ): MarkerOptions

    fun styleDestinationMarker(
        routeLocation: RouteLocation,
        markerOptions: MarkerOptions
    ): MarkerOptions

    fun stylePolyline(polylineOptions: PolylineOptions): PolylineOptions
}
