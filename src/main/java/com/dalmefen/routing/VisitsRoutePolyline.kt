/*
 * Declares a suspending call that builds a route polyline from the routes and an optional current
 * location.
 */
package com.dalmefen.routing

import android.content.pm.PackageManager

import com.dalmefen.routing.models.Routes
import com.google.android.gms.maps.model.LatLng

interface VisitsRoutePolyline {
    @Throws(PackageManager.NameNotFoundException::class)
    suspend fun generatePolyline(
        currentLocation: LatLng?,
        routes: Routes
    ): List<LatLng>
}
