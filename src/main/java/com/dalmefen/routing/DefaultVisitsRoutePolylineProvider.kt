/*
 * Decodes the route's encoded polyline string into points; when a current location is given, it is
 * put first, so the line starts there.
 */
package com.dalmefen.routing

import com.dalmefen.routing.models.Routes
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

class DefaultVisitsRoutePolylineProvider : VisitsRoutePolyline {
    override suspend fun generatePolyline(
        currentLocation: LatLng?,
        routes: Routes
    ): MutableList<LatLng> {
        val positions = PolyUtil.decode(routes.polyline)
        currentLocation?.let {
            positions.add(0, it)
        }
        return positions
    }
}
