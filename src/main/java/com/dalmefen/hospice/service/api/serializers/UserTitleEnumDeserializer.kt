/*
 * Unwraps a response envelope: only the object under the response key is parsed, with a newly
 * built Gson, into UserTitleEnumRaw.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.UserTitleEnumRaw
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class UserTitleEnumDeserializer : JsonDeserializer<UserTitleEnumRaw> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): UserTitleEnumRaw {
        val gson = GsonBuilder().create()
        // response must be a JSON object; a missing key or any other kind of value throws before
        // parsing starts.
        return gson.fromJson(
            json.asJsonObject["response"].asJsonObject,
            UserTitleEnumRaw::class.java
        )
    }
}
