// Stand-in for the Google Directions API (https://maps.googleapis.com/maps/api/directions/json) as
// the route map calls it: a route through origin, waypoints and destination in the order given, one
// leg per hop with a straight encoded polyline, and the bounds of all its points.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private fun point(s: String?): Pair<Double, Double>? =
    s?.split(',')?.takeIf { it.size == 2 }?.let { (a, b) -> a.trim().toDoubleOrNull()?.let { lat -> b.trim().toDoubleOrNull()?.let { lat to it } } }

/** Google's encoded polyline format (deltas of E5 coordinates, 5-bit chunks). */
private fun encode(points: List<Pair<Double, Double>>): String {
    val out = StringBuilder()
    var last = 0 to 0
    fun put(v: Int) {
        var x = if (v < 0) (v shl 1).inv() else v shl 1
        while (x >= 0x20) { out.append(((0x20 or (x and 0x1f)) + 63).toChar()); x = x shr 5 }
        out.append((x + 63).toChar())
    }
    for ((lat, lng) in points) {
        val p = Math.round(lat * 1e5).toInt() to Math.round(lng * 1e5).toInt()
        put(p.first - last.first); put(p.second - last.second); last = p
    }
    return out.toString()
}

private fun latLng(p: Pair<Double, Double>) = JsonObject().apply { addProperty("lat", p.first); addProperty("lng", p.second) }

fun directions(call: Call): Reply {
    val origin = point(call.q("origin"))
    val destination = point(call.q("destination"))
    if (origin == null || destination == null) return Reply.json(mapOf("status" to "INVALID_REQUEST", "routes" to emptyList<Any>()))
    val stops = listOf(origin) + (call.q("waypoints")?.split('|')?.mapNotNull { point(it) } ?: emptyList()) + listOf(destination)
    val legs = JsonArray()
    stops.zipWithNext().forEach { (a, b) ->
        legs.add(JsonObject().apply {
            add("steps", JsonArray().apply { add(JsonObject().apply { add("polyline", JsonObject().apply { addProperty("points", encode(listOf(a, b))) }) }) })
        })
    }
    val route = JsonObject().apply {
        add("bounds", JsonObject().apply {
            add("northeast", latLng(stops.maxOf { it.first } to stops.maxOf { it.second }))
            add("southwest", latLng(stops.minOf { it.first } to stops.minOf { it.second }))
        })
        add("legs", legs)
        add("overview_polyline", JsonObject().apply { addProperty("points", encode(stops)) })
    }
    return Reply.json(JsonObject().apply { addProperty("status", "OK"); add("routes", JsonArray().apply { add(route) }) })
}
