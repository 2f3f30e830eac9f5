/*
 * Maps a visit JSON object to VisitRaw key by key, reading each value with a typed accessor and
 * filling the constructor slots it has no key for with null.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.VisitRaw
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class VisitDeserializer : JsonDeserializer<VisitRaw> {

    /**
     * Every key read here must be present and hold a value that fits its accessor, such as a whole
     * number for asInt; otherwise the call throws. The nullable return type is never used, since a
     * VisitRaw is always built.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): VisitRaw? {
        // The constructor call mixes named and positional arguments, which Kotlin accepts only
        // when each named argument sits in its own parameter position. The five bare nulls
        // therefore bind by position, so any change to the parameter order of VisitRaw must be
        // mirrored here.
        val jsonObject = json.asJsonObject

        // Fields not present in the payload are passed as explicit nulls
        return VisitRaw(
            id = jsonObject["id"].asString,
            taskName = jsonObject["taskName"].asString,
            startDate = jsonObject["startDate"].asString,
            null,
            patientId = jsonObject["patientId"].asString,
            statusId = jsonObject["statusId"].asString,
            null,
            comment = jsonObject["comment"].asString,
            status = jsonObject["status"].asString,
            firstName = jsonObject["firstName"].asString,
            lastName = jsonObject["lastName"].asString,
            null,
            null,
            onCall = jsonObject["onCall"].asBoolean,
            shiftLength = jsonObject["shiftLength"].asInt,
            addendaCount = jsonObject["addendaCount"].asInt,
            latitude = jsonObject["latitude"].asDouble,
            longitude = jsonObject["longitude"].asDouble,
            null,
            isMissed = jsonObject["isMissed"].asBoolean,
            discipline = jsonObject["discipline"].asInt
        )
    }
}
