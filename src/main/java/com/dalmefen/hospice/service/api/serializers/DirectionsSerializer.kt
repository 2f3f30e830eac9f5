/*
 * Turns a directions response into a GoogleDirectionsPolyline. It rejects any status other than
 * "OK", takes the bounding box of the first route, and collects every step's encoded polyline
 * string. The lookups are JsonPath queries over the object written back out as text, not Gson tree
 * navigation.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.GoogleDirectionsPolyline
import com.dalmefen.routing.models.RouteBounds
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.jayway.jsonpath.JsonPath
import java.io.IOException
import java.lang.reflect.Type

class DirectionsSerializer : JsonDeserializer<GoogleDirectionsPolyline> {
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): GoogleDirectionsPolyline {
        val jsonObject = json.asJsonObject

        // Any status other than exactly "OK" throws IOException before any path is read.
        if (jsonObject["status"].asString != "OK") throw IOException("Status is not OK: ${jsonObject["status"].asString}")

        // Each read serializes jsonObject to a string again. The bounds come only from routes[0],
        // and JsonPath throws PathNotFoundException if a definite path such as this one is
        // missing.
        val northeastLat =
                JsonPath.read<Double>(jsonObject.toString(), "\$.routes[0].bounds.northeast.lat")
        val northeastLong =
                JsonPath.read<Double>(jsonObject.toString(), "\$.routes[0].bounds.northeast.lng")
        val southwestLat =
                JsonPath.read<Double>(jsonObject.toString(), "\$.routes[0].bounds.southwest.lat")
        val southwestLong =
                JsonPath.read<Double>(jsonObject.toString(), "\$.routes[0].bounds.southwest.lng")

        // The deep scan matches every descendant that has "legs", so when there are several
        // routes, the step points of all of them are joined into one list.
        val polyline = JsonPath.read<List<String>>(
                jsonObject.toString(),
                "\$..*.legs.*.steps[*].polyline.points"
        )

        val bounds = RouteBounds(
                northEastLat = northeastLat,
                northEastLng = northeastLong,
                southWestLat = southwestLat,
                southWestLng = southwestLong
        )

        return GoogleDirectionsPolyline(bounds, polyline)
    }
}
