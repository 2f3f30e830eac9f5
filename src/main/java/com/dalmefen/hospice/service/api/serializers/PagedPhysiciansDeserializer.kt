/*
 * Reads one JSON object twice, once into DataCountRaw for the counts and once into the whole
 * PagedPhysiciansRaw, and returns the latter with its count set from the former.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.DataCountRaw
import com.dalmefen.hospice.service.api.models.PagedPhysiciansRaw
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Json PagedPhysiciansDeserializer will configure the JSON return value
 * for the PagedPhysiciansRaw model, filling in its data count
 */
class PagedPhysiciansDeserializer : JsonDeserializer<PagedPhysiciansRaw> {


    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): PagedPhysiciansRaw {
        val gson = GsonBuilder()
                .create()

        // Only the keys that DataCountRaw declares are taken from the top level, and all other
        // keys are ignored.
        val dataCount = gson
                .fromJson(json, DataCountRaw::class.java)

        // A fresh Gson with no adapters parses the page by reflection, so this deserializer is not
        // called again for it.
        val physicians = gson
                .fromJson(json, PagedPhysiciansRaw::class.java)

        // copy replaces dataCountRaw and leaves the parsed physician data unchanged.
        return physicians
                .copy(dataCountRaw = dataCount)

    }
}
