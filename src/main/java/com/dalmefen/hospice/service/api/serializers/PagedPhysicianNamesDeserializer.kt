/*
 * Parses the object once as DataCountRaw and once as PagedPhysicianNamesRaw, then returns the
 * parsed page with its data count replaced by the separately read one.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.DataCountRaw
import com.dalmefen.hospice.service.api.models.PagedPhysicianNamesRaw
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Json PagedPhysicianNamesDeserializer will configure the JSON return value
 * for the PagedPhysicianNamesRaw model, filling in its data count
 */
class PagedPhysicianNamesDeserializer : JsonDeserializer<PagedPhysicianNamesRaw> {


    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): PagedPhysicianNamesRaw {
        val gson = GsonBuilder()
                .create()

        val dataCount = gson
                .fromJson(json, DataCountRaw::class.java)

        // Using a plain Gson means PagedPhysicianNamesRaw is filled by reflection, so this parse
        // does not recurse into this deserializer.
        val physicians = gson
                .fromJson(json, PagedPhysicianNamesRaw::class.java)

        // The copy changes only dataCountRaw, and every other field keeps the value Gson parsed.
        return physicians
                .copy(dataCountRaw = dataCount)

    }
}
