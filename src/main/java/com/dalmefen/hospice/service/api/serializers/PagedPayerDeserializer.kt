/*
 * Builds a PagedPayerRaw from one response object. The count fields are parsed from the whole
 * object, and each element of the "items" array is mapped to a CurrentPayerRaw. A fresh Gson
 * instance with no custom adapters performs both parses, so this deserializer is never entered
 * again.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.CurrentPayerRaw
import com.dalmefen.hospice.service.api.models.DataCountRaw
import com.dalmefen.hospice.service.api.models.PagedPayerRaw
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Json Deserializer will configure the JSON return value
 * for the PagedPayerRaw model, reading the data count and the "items" list
 */
class PagedPayerDeserializer : JsonDeserializer<PagedPayerRaw> {


    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): PagedPayerRaw {
        val gson = GsonBuilder()
                .create()

        // Gson skips every key that DataCountRaw does not declare, so "items" does not disturb
        // this read.
        val dataCount = gson
                .fromJson(json, DataCountRaw::class.java)

        // An empty array gives no payers, while a missing or non-array "items" value makes
        // asJsonArray fail.
        val items = json
                .asJsonObject["items"]
                .asJsonArray
                .map { gson.fromJson(it, CurrentPayerRaw::class.java) }

        // The constructor is called with positional arguments, count first and items second.
        return PagedPayerRaw(dataCount, items)
    }
}
