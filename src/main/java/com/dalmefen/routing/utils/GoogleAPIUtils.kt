/*
 * Builds Google Maps URLs: a maps/dir link assembled with Uri.Builder, and a Directions API JSON
 * request assembled by string concatenation. Coordinates are written as "latitude,longitude", and
 * waypoints are joined with '|'. The request's key comes from manifest meta-data through a Context
 * injected lazily by Koin, so Koin must provide a Context before getUrl runs.
 */
package com.dalmefen.routing.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object GoogleAPIUtils : KoinComponent {

    private val context: Context by inject()

    fun generateGoogleMapUri(
        origin: LatLng?,
        destination: LatLng?,
        waypoints: List<LatLng>
    ): String {
        val waypointString = StringBuilder()
        val builder = Uri.Builder()
        builder.scheme("https")
            .authority("www.google.com")
            .appendPath("maps")
            .appendPath("dir")
            .appendPath("")
            .appendQueryParameter("api", "1")
            .appendQueryParameter("origin", "${origin?.latitude},${origin?.longitude}")
            .appendQueryParameter("destination", "${destination?.latitude},${destination?.longitude}")
        // Every waypoint but the last gets a trailing '|'. The last is appended below without one,
        // so three points give "a,b|c,d|e,f".
        for (position in 0 until waypoints.size - 1) {
            waypointString.append("${waypoints[position].latitude},${waypoints[position].longitude}|")
        }
        builder.appendQueryParameter(
            "waypoints",
            waypointString.append("${waypoints[waypoints.size - 1].latitude},${waypoints[waypoints.size - 1].longitude}")
                .toString()
        )

        return builder.build().toString()
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getUrl(origin: LatLng?, dest: LatLng, waypoints: ArrayList<LatLng?>?): String {
        val str_origin = "origin=${origin?.latitude}," + origin?.longitude
        val str_dest = "destination=${dest?.latitude}," + dest.longitude

        val sb = StringBuilder()
        // An empty list leaves str_waypoints blank, so no waypoints parameter is added. Otherwise
        // the value is joined the same way as in generateGoogleMapUri, with "waypoints=" inserted
        // in front.
        val str_waypoints = if (waypoints?.size == 0) {
            ""
        } else {
            waypoints?.dropLast(1)?.forEach { point ->
                sb.append("${point?.latitude},${point?.longitude}|")
            }
            sb.insert(0, "waypoints=").append("${waypoints?.get(waypoints.size - 1)?.latitude},${waypoints?.get(waypoints.size - 1)?.longitude}")
                .toString()
        }

        var parameters = "$str_origin&$str_dest"
        if (str_waypoints != "") {
            parameters = "$str_origin&$str_dest&$str_waypoints"
        }
        parameters += "&sensor=false"
        val key = "key=${googleMapKey()}"

        return "https://maps.googleapis.com/maps/api/directions/json?$parameters&$key"
    }

    /**
     * Reads the com.google.android.geo.API_KEY entry from the application's manifest meta-data.
     * NameNotFoundException from getApplicationInfo propagates, and a missing entry becomes an
     * IllegalStateException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    private fun googleMapKey(): String =
        (context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData
            .getString("com.google.android.geo.API_KEY")
            ?: throw IllegalStateException("Please setup your GOOGLE_MAPS_KEY in a .properties file within your application."))
}
