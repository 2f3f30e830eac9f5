/*
 * Callback for a directions request, with the routes and an optional current location.
 */
package com.dalmefen.routing

import com.dalmefen.routing.models.Routes
import com.google.android.gms.maps.model.LatLng

interface OnDirectionsClickedListener {
    fun onDirectionsClicked(
        currentLocation: LatLng?,
        routes: Routes
    )
}
