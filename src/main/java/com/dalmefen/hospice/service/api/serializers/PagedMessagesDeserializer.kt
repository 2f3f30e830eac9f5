/*
 * Parses the whole object twice, once as DataCountRaw and once as PagedMessagesRaw itself, then
 * returns the second with the count from the first set on it.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.DataCountRaw
import com.dalmefen.hospice.service.api.models.PagedMessagesRaw
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Json Deserializer will configure the JSON return value
 * for the PagedMessagesRaw model, filling in its data count
 */
class PagedMessagesDeserializer : JsonDeserializer<PagedMessagesRaw> {
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): PagedMessagesRaw {
        val gson = GsonBuilder()
                .create()

        val dataCount = gson
                .fromJson(json, DataCountRaw::class.java)

        // The plain Gson instance has no adapter for PagedMessagesRaw, so this parse does not come
        // back into this deserializer. Whatever dataCountRaw it yields is replaced below.
        val messagesRaw = gson
                .fromJson(json, PagedMessagesRaw::class.java)

        // copy keeps every other field as Gson parsed it and changes only dataCountRaw.
        return messagesRaw
                .copy(dataCountRaw = dataCount)

    }
}
