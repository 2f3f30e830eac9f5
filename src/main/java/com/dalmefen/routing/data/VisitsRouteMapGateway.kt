package com.dalmefen.routing.data

import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.routing.models.Routes

/**
 * Provides the [Routes] for a given date and location.
 */
interface VisitsRouteMapGateway {
    /**
     * The annotation declares OfflineException for Java callers; Kotlin callers see no checked
     * exception.
     */
    @Throws(OfflineException::class)
    suspend fun getRoutes(date: String, latitude: String, longitude: String): Routes
}
