/*
 * Validates a requested visit date against today and a day limit, then asks the gateway for routes
 * from a start point. Both checks compare whole calendar days in the device zone, so the time of
 * day is ignored. Only after both checks pass is the date converted to UTC and the coordinates
 * turned into strings for the gateway.
 */
package com.dalmefen.routing.interactors

import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.routing.data.VisitsRouteMapGateway
import com.dalmefen.routing.exceptions.InvalidDateException
import com.dalmefen.routing.models.Routes
import com.dalmefen.routing.utils.DateTimeUtil
import java.util.Calendar
import java.util.Date
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class GetRoutesUseCase(
    private val gateway: VisitsRouteMapGateway
) : UseCase<GetRoutesUseCase.Param, GetRoutesUseCase.Response>() {

    data class Param(
        val date: Date,
        val latitude: Double,
        val longitude: Double,
    )

    data class Response(
        val routes: Routes
    )

    companion object {
        /**
         * This is mutable and read on each execute call, so changing it moves both the upper bound
         * and the number in the error message.
         */
        var DAYS_LIMIT = 30L
    }

    @Throws(
        OfflineException::class,
        InvalidDateException.DateExceedsLimit::class,
        InvalidDateException.DateIsPastDate::class
    )
    override suspend fun execute(param: Param): Response {
        // LocalDate.now() uses the system default zone, the same zone used to convert param.date,
        // so both sides are calendar days in one zone.
        val todayDate = LocalDate.now()
        val userSelectedDate = Instant
            .ofEpochMilli(param.date.time)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()

        if (userSelectedDate.isBefore(todayDate))
            throw InvalidDateException.DateIsPastDate(message = "Param.date cannot be a past date from the current date.")

        // The last day is still allowed: with a limit of 30, today plus 30 passes and today plus
        // 31 throws.
        if (userSelectedDate.isAfter(todayDate.plusDays(DAYS_LIMIT)))
            throw InvalidDateException.DateExceedsLimit(message = "Param.date cannot be greater than $DAYS_LIMIT days.")

        val visitDateInUTC = with(DateTimeUtil) { Calendar.getInstance().apply { time = param.date }.toUTC() }
        val startLatitude = param.latitude.toString()
        val startLongitude = param.longitude.toString()

        val routes = gateway.getRoutes(
            date = visitDateInUTC,
            latitude = startLatitude,
            longitude = startLongitude
        )

        return Response(routes = routes)
    }
}
