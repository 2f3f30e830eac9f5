/*
 * Callback that receives the tapped marker, its route location and the map it belongs to.
 */
package com.dalmefen.routing

import com.dalmefen.routing.models.RouteLocation
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

interface OnMarkerClickedListener {
    fun onMarkerClicked(location: RouteLocation, marker: Marker, googleMap: GoogleMap)
}
