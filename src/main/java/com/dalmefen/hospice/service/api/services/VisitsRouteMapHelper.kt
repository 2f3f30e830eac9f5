/*
 * Turns a Routes model into map data: a list of points to draw as the route line, and a
 * LatLngBounds to frame the camera. generatePolyline builds a request URL from the current
 * location, the destination and the intermediate stops, fetches route data from GoogleAPIProvider,
 * and stores the response's bounds in routeBounds. The points it returns are decoded from
 * routes.polyline. generateCameraBounds reads only routes.bounds and makes no request.
 */
package com.dalmefen.hospice.service.api.services

import android.content.pm.PackageManager
import com.dalmefen.routing.VisitsRouteBounds
import com.dalmefen.routing.VisitsRoutePolyline
import com.dalmefen.routing.models.Routes
import com.dalmefen.routing.utils.GoogleAPIUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VisitsRouteMapHelper : VisitsRoutePolyline, VisitsRouteBounds {

    /**
     * This fixed starting box is replaced on each generatePolyline call that gets a response.
     */
    private var routeBounds = LatLngBounds(
        LatLng(32.8750347181626, -96.8566030073376),
        LatLng(33.01908831477328, -96.71172080518916)
    )

    @Throws(PackageManager.NameNotFoundException::class)
    override suspend fun generatePolyline(
        currentLocation: LatLng?,
        routes: Routes
    ): List<LatLng> {
        val destination = routes.destination
        val latLngDestination =
            LatLng(destination.lat, destination.lng)

        val locations =
            routes.locations.map { LatLng(it.lat, it.lng) }

        val url = GoogleAPIUtils.getUrl(
            currentLocation, latLngDestination, ArrayList(locations)
        )
        // The request runs on Dispatchers.IO so the caller's dispatcher is not blocked; if it
        // throws, routeBounds keeps its previous value.
        val polylines = withContext(Dispatchers.IO) {
            GoogleAPIProvider.getRequestForPolyline(url)
        }
        val latLng: MutableList<LatLng> = ArrayList()

        polylines.polylines.map { polyline ->
            val decode = PolyUtil.decode(polyline)
            latLng.addAll(decode)
        }

        val bounds = polylines.routeBounds
        routeBounds = LatLngBounds(
            LatLng(bounds.southWestLat, bounds.southWestLng),
            LatLng(bounds.northEastLat, bounds.northEastLng)
        )

        // The drawn route comes from the route's own encoded polyline
        return PolyUtil.decode(routes.polyline)
    }

    override suspend fun generateCameraBounds(
        routes: Routes
    ): LatLngBounds {
        val bounds = routes.bounds
        // LatLngBounds takes the southwest corner first, then the northeast corner.
        return LatLngBounds(
            LatLng(bounds.southWestLat, bounds.southWestLng),
            LatLng(bounds.northEastLat, bounds.northEastLng)
        )
    }
}
