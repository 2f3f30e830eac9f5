package com.dalmefen.routing

import com.dalmefen.routing.models.Routes
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/*
This provider generates camera bounds for the map, based on the route bounds.
It implements the VisitsRouteBounds interface.
 */
class DefaultVisitsRouteBoundsProvider : VisitsRouteBounds {
    /**
     * The camera bounds come straight from the route's own corners. LatLngBounds throws if the
     * southwest latitude is above the northeast latitude.
     */
    override suspend fun generateCameraBounds(routes: Routes): LatLngBounds {
        val bounds = routes.bounds
        val southwest = LatLng(bounds.southWestLat, bounds.southWestLng)
        val northeast = LatLng(bounds.northEastLat, bounds.northEastLng)
        return LatLngBounds(southwest, northeast)
    }
}
