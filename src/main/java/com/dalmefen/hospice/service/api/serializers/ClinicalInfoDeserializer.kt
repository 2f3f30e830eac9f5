/*
 * Reads a ClinicalInfoRaw from the "model" object nested in the response, and ignores every other
 * top-level field.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.ClinicalInfoRaw
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ClinicalInfoDeserializer : JsonDeserializer<ClinicalInfoRaw> {
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): ClinicalInfoRaw {
        val gson = GsonBuilder().create()

        // The safe calls turn a null json or a missing "model" key into a null modelJson instead
        // of throwing here.
        val modelJson = json?.asJsonObject?.getAsJsonObject("model")

        return gson.fromJson(modelJson, ClinicalInfoRaw::class.java)
    }
}
