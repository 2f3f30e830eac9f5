/*
 * Supplies default map styling: a fixed padding of 250 for the camera bounds, with marker and
 * polyline options returned unchanged.
 */
package com.dalmefen.routing

import com.dalmefen.routing.models.RouteLocation
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

class DefaultVisitsRouteMapStyling : VisitsRouteMapStyling {

    override fun boundPadding(): Int {
        return 250
    }

    /**
     * Returns the same options object it receives, with no changes.
     */
    override fun styleWaypointMarkers(
        routeLocation: RouteLocation,
        markerOptions: MarkerOptions
    ): MarkerOptions {
        return markerOptions
    }

    override fun styleDestinationMarker(
        routeLocation: RouteLocation,
        markerOptions: MarkerOptions
    ): MarkerOptions {
        return markerOptions
    }

    override fun stylePolyline(polylineOptions: PolylineOptions): PolylineOptions {
        return polylineOptions
    }

}
