package com.dalmefen.hospice.screen.routingoptimization

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.schedulelist.find
import com.dalmefen.hospice.screen.schedulelist.nurseSignedIn
import com.dalmefen.hospice.testing.AppTest
import com.dalmefen.routing.exceptions.InvalidDateException
import com.dalmefen.routing.interactors.GetRoutesUseCase
import com.dalmefen.routing.models.RouteLocation
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The route map. Drawing it (markers, polyline, camera) is Google Maps' renderer, which needs Google Play
 * services and does not run here (BitmapDescriptorFactory is never initialised); the tests cover the
 * screen around it and the data it draws, as its view model loads it.
 */
@RunWith(RobolectricTestRunner::class)
class RoutesActivityTest : AppTest() {

    /**
     * The route document is keyed by today's date in UTC, while the screen shows the date in the
     * device zone. Near midnight the two differ: at 23:30 in a zone six hours behind UTC, the
     * local day is D and the UTC day is already D+1.
     */
    private fun today(zone: TimeZone = TimeZone.getDefault()) =
        SimpleDateFormat("MM/dd/yyyy", Locale.US).apply { timeZone = zone }.format(Date())

    /**
     * Turns the picker's epoch milliseconds into a local date, so the bounds are compared by day
     * and not by time of day.
     */
    private fun Long.day() = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()

    @Test
    fun `the route screen opens on today, loads the day's route and hands its visits off for directions`() {
        nurseSignedIn()
        // One location with two visits, a destination, an encoded polyline and bounds, stored
        // under today's UTC date.
        servers.store.putDoc("dayRoutes", today(TimeZone.getTimeZone("UTC")), """{
            "locations":[{"latitude":32.90,"longitude":-96.80,"visits":[
              {"id":"t1","taskName":"RN Routine Visit","patientId":"p1","patientFirstName":"Amy","patientLastName":"Doe","facilityName":"","address":null},
              {"id":"t2","taskName":"LVN Visit","patientId":"p2","patientFirstName":"Bob","patientLastName":"Roe","facilityName":"","address":null}]}],
            "destination":{"latitude":32.95,"longitude":-96.75,"address":null},
            "polyline":"_p~iF~ps|U_ulLnnqC","bounds":{"northEastLatitude":32.95,"northEastLongitude":-96.75,"southWestLatitude":32.85,"southWestLongitude":-96.85},
            "totalDistance":12.5,"totalDuration":2700}""")

        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.find<View>(R.id.btnRouteVisits).performClick()
        // The dashboard button only records the intent; the test builds RoutesActivity from that
        // same intent so that its extras reach the screen.
        val started = shadowOf(dashboard).nextStartedActivity
        assertEquals(RoutesActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(RoutesActivity::class.java, started).setup().get()
        assertEquals(today(), screen.find<TextView>(com.dalmefen.routing.R.id.dateTextView).text.toString())

        // The picker offers today up to 30 days ahead.
        screen.find<View>(com.dalmefen.routing.R.id.dateLayout).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(LocalDate.now(), picker.datePicker.minDate.day())
        assertEquals(LocalDate.now().plusDays(30), picker.datePicker.maxDate.day())
        picker.dismiss()

        // What the view model loads for the device's location: the day's route from the server.
        val here = LatLng(32.80, -96.90)
        // The use case is called as the view model calls it, with today and a fixed point as the
        // device location; the Waypoint cast fails the test if any location is of another kind.
        val routes = awaitIo { koin<GetRoutesUseCase>().execute(GetRoutesUseCase.Param(Date(), here.latitude, here.longitude)).routes }
        assertEquals(listOf("Amy", "Bob"), routes.locations.flatMap { (it as RouteLocation.Waypoint).visits }.map { it.patientFirstName })
        // Then the line it draws, after Google's Directions (the stand-in) answered for the '|'-joined waypoints.
        val line = awaitIo { koin<com.dalmefen.routing.VisitsRoutePolyline>().generatePolyline(here, routes) }
        // The generated line must equal the route's own polyline string decoded with PolyUtil.
        assertEquals(com.google.maps.android.PolyUtil.decode(routes.polyline), line)

        // Called directly with the same point and route, because the map that would offer this
        // action is not drawn here.
        screen.onDirectionsClicked(here, routes)
        val maps: Intent = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        // The data URI is URL-decoded before the comparison. The origin is the device point, the
        // destination is the route's destination and the waypoints come from the location. Doubles
        // print by their toString, so 32.80 appears as 32.8.
        assertEquals("https://www.google.com/maps/dir/?api=1&origin=32.8,-96.9&destination=32.95,-96.75&waypoints=32.9,-96.8",
            java.net.URLDecoder.decode(maps.data.toString(), "UTF-8"))
    }

    @Test
    fun `a route date in the past or more than 30 days ahead is refused`() {
        nurseSignedIn()
        val useCase = koin<GetRoutesUseCase>()
        // Shifts the current time by whole days; days is a Long, so the product is computed in
        // Long, for example 31 days gives 2,678,400,000 ms. exceptionOrNull yields null when the
        // load succeeds.
        fun load(days: Long) = runCatching {
            awaitIo { useCase.execute(GetRoutesUseCase.Param(Date(System.currentTimeMillis() + days * 24 * 3600 * 1000), 32.8, -96.9)) }
        }.exceptionOrNull()
        assertTrue(load(-1) is InvalidDateException.DateIsPastDate)
        assertTrue(load(31) is InvalidDateException.DateExceedsLimit)
    }
}
