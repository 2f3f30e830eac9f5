/*
 * Computes camera bounds for a route as a suspending call.
 */
package com.dalmefen.routing

import com.dalmefen.routing.models.Routes
import com.google.android.gms.maps.model.LatLngBounds

interface VisitsRouteBounds {
    suspend fun generateCameraBounds(routes: Routes): LatLngBounds
}
