/*
 * Builds a PagedConsentsRaw from one response object. The count fields are parsed from the whole
 * object, while each element of "items" becomes a ConsentRaw. Parsing goes through a fresh Gson
 * without registered adapters, which keeps this deserializer from being called again for nested
 * values.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.ConsentRaw
import com.dalmefen.hospice.service.api.models.DataCountRaw
import com.dalmefen.hospice.service.api.models.PagedConsentsRaw
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Json Deserializer will configure the JSON return value
 * for the PagedConsentsRaw model, reading the data count and the "items" list
 */
class PagedConsentsDeserializer : JsonDeserializer<PagedConsentsRaw> {
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): PagedConsentsRaw {
        val gson = GsonBuilder()
                .create()

        // Reading the whole object as DataCountRaw picks up only the keys it declares, and the
        // items are left for the step below.
        val dataCount = gson
                .fromJson(json, DataCountRaw::class.java)

        // A missing "items" key, or one that is not an array, fails here, while an empty array
        // yields no consents.
        val consents = json
                .asJsonObject["items"]
                .asJsonArray
                .map { gson.fromJson(it, ConsentRaw::class.java) }

        return PagedConsentsRaw(dataCountRaw = dataCount, items = consents)
    }
}
