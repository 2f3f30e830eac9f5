/*
 * Builds the bubble shown for a selected map marker from the first visit of the waypoint attached
 * to that marker. Returning null from getInfoWindow keeps the map's default frame, so the map asks
 * getInfoContents for the inner view, which is inflated fresh on each call.
 */
package com.dalmefen.routing

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalmefen.routing.models.RouteLocation
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/*
This class provides a custom layout for markers on a Google Map
 */
class CustomInfoWindow(val context: Context) : GoogleMap.InfoWindowAdapter {
    override fun getInfoWindow(p0: Marker): View? {
        return null
    }

    override fun getInfoContents(p0: Marker): View? {
        // The context must be an Activity, or this cast throws.
        val inflater = (context as Activity).layoutInflater
        val view = inflater.inflate(R.layout.info_window, null)
        // The marker's tag must hold a RouteLocation.Waypoint; any other tag throws a
        // ClassCastException.
        val waypoint = p0.tag as RouteLocation as RouteLocation.Waypoint
        val routeVisitWithAddress = waypoint.visits
        val patientName = view.findViewById<TextView>(R.id.nameTextView)!!
        val patientAddress = view.findViewById<TextView>(R.id.addressTextView)!!
        val visitType = view.findViewById<TextView>(R.id.visitTypeTextView)!!
        val counter = view.findViewById<TextView>(R.id.counterTextView)!!
        val navigationArrowLayout = view.findViewById<RelativeLayout>(R.id.naviagtionArrowLayout)!!
        // With no visits, the inflated layout is returned with its default contents.
        if (routeVisitWithAddress.isNotEmpty()) {
            val visit = routeVisitWithAddress[0]
            patientName.text = "${visit.patientLastName} ${visit.patientFirstName}"
            patientAddress.text =
                "${visit.address?.addressLine1 ?: ""} ${visit.address?.addressLine2 ?: ""}, ${visit.address?.city ?: ""}, ${visit.address?.state ?: ""} - ${visit.address?.zipCode ?: ""}"
            visitType.text = visit.taskName
            // Only the first visit is shown, so the counter always starts at 1, e.g. "1 of 3"; the
            // arrow layout appears only when there are more visits.
            counter.text = "1 of ${routeVisitWithAddress.size}"
            if (routeVisitWithAddress.size > 1) {
                navigationArrowLayout.visibility = View.VISIBLE
            }
        }
        return view
    }
}
