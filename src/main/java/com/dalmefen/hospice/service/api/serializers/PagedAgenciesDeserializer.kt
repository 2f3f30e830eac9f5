/*
 * Builds a PagedAgenciesRaw from a single JSON object in two reads, with the count fields in one
 * and the "items" array mapped to AgencyRaw in the other. A plain Gson instance with no adapters
 * does the parsing, so neither read comes back into this deserializer.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.AgencyRaw
import com.dalmefen.hospice.service.api.models.DataCountRaw
import com.dalmefen.hospice.service.api.models.PagedAgenciesRaw
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Json Deserializer will configure the JSON return value
 * for the PagedAgenciesRaw model, reading the data count and the "items" list
 */
class PagedAgenciesDeserializer : JsonDeserializer<PagedAgenciesRaw> {


    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): PagedAgenciesRaw {
        val gson = GsonBuilder()
                .create()

        // Gson fills only the fields that DataCountRaw declares and skips all other keys, "items"
        // among them.
        val dataCount = gson
                .fromJson(json, DataCountRaw::class.java)

        // An empty "items" array gives an empty agency list, but a missing key or a non-array
        // value makes asJsonArray fail.
        val agencies = json
                .asJsonObject["items"]
                .asJsonArray
                .map { gson.fromJson(it, AgencyRaw::class.java) }

        return PagedAgenciesRaw(dataCountRaw = dataCount, items = agencies)
    }
}
