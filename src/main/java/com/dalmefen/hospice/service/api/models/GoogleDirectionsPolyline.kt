/*
 * Holds RouteBounds together with a list of polyline strings; neither may be null.
 */
package com.dalmefen.hospice.service.api.models

import com.dalmefen.routing.models.RouteBounds

data class GoogleDirectionsPolyline(
    val routeBounds: RouteBounds,
    val polylines: List<String>
)
