/*
 * Loads the planned route for a given date and coordinate pair from the task web services and
 * converts the raw response into the routing module's Routes model. That model holds waypoints
 * with their visits, a destination, the polyline, bounds and total distance and duration. Raw
 * addresses go through a local mapper, and any missing address becomes a RouteAddress whose five
 * fields are all null. The request runs inside executeRequest, and HTTP failures are rethrown as
 * the exception that handleErrorBody builds.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.api.models.RouteAddressRaw
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.routing.data.VisitsRouteMapGateway
import com.dalmefen.routing.models.RouteAddress
import com.dalmefen.routing.models.RouteBounds
import com.dalmefen.routing.models.RouteLocation
import com.dalmefen.routing.models.RouteVisitWithAddress
import com.dalmefen.routing.models.Routes
import org.koin.core.component.inject
import retrofit2.HttpException

internal class RoutesRepository : BaseRemoteService(), VisitsRouteMapGateway {

    private val hospiceWebServices: HospiceWebServices by inject()

    /**
     * The annotation declares OfflineException for Java callers, but no line in this method throws
     * it directly.
     */
    @Throws(OfflineException::class)
    override suspend fun getRoutes(
        date: String,
        latitude: String,
        longitude: String
    ): Routes {
        // This local extension copies the five address fields one to one and is used for both the
        // visit addresses and the destination address.
        fun RouteAddressRaw.toDomain() = RouteAddress(
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            city = city,
            state = state,
            zipCode = zipCode
        )

        return executeRequest {
            try {
                val webServices = hospiceWebServices.provideTaskWebServices()
                val response = webServices.getDayRoute(
                    date = DateTimeUtil.toRoutePlannerDateString(dateString = date),
                    lat = latitude.toDouble(),
                    lng = longitude.toDouble()
                )
                // Each raw location becomes one Waypoint, and each of its raw visits becomes one
                // RouteVisitWithAddress built from positional arguments. The sixth argument is
                // always null and the seventh is always an empty string. A visit without an
                // address gets an all-null RouteAddress, so the address is never null.
                Routes(
                    locations = response.locations.map { routeLocationRaw ->
                        RouteLocation.Waypoint(
                            latitude = routeLocationRaw.lat,
                            longitude = routeLocationRaw.lng,
                            visits = routeLocationRaw.visits.map { routeVisitsRaw ->
                                RouteVisitWithAddress(
                                    routeVisitsRaw.id,
                                    routeVisitsRaw.taskName,
                                    routeVisitsRaw.patientId,
                                    routeVisitsRaw.patientFirstName,
                                    routeVisitsRaw.patientLastName,
                                    null,
                                    "",
                                    routeVisitsRaw.facilityName,
                                    routeVisitsRaw.address?.toDomain()
                                        ?: RouteAddress(null, null, null, null, null)
                                )
                            }
                        )
                    },
                    destination = response.destination.let {
                        // The destination uses the same fallback, so a raw destination without an
                        // address still yields a RouteAddress with every field set to null.
                        RouteLocation.Destination(
                            latitude = it.lat,
                            longitude = it.lng,
                            address = it.address?.toDomain() ?: RouteAddress(null, null, null, null, null)
                        )
                    },
                    polyline = response.polyline,
                    bounds = response.bounds.let {
                        // The raw bounds fields are renamed to the shorter Lat and Lng names with
                        // their values unchanged.
                        RouteBounds(
                            northEastLat = it.northEastLatitude,
                            northEastLng = it.northEastLongitude,
                            southWestLat = it.southWestLatitude,
                            southWestLng = it.southWestLongitude
                        )
                    },
                    totalDistance = response.totalDistance,
                    totalDuration = response.totalDuration
                )
            } catch (e: HttpException) {
                // Only HTTP status failures reach this handler, and the message passed here labels
                // the failed day-route request.
                throw handleErrorBody(e, "Getting the selected day routes failed")
            }
        }
    }
}
