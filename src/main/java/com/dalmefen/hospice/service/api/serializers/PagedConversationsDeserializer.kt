/*
 * Produces a PagedConversationsRaw by reading the count fields and the "items" list out of the
 * same JSON object. Counts are parsed from the whole object into DataCountRaw, and each array
 * element is parsed on its own into a ConversationRaw. A plain Gson instance handles both reads,
 * so this deserializer is not invoked again.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.ConversationRaw
import com.dalmefen.hospice.service.api.models.DataCountRaw
import com.dalmefen.hospice.service.api.models.PagedConversationsRaw
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Json Deserializer will configure the JSON return value
 * for the PagedConversationsRaw model, reading the data count and the "items" list
 */
class PagedConversationsDeserializer : JsonDeserializer<PagedConversationsRaw> {
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): PagedConversationsRaw {
        val gson = GsonBuilder()
                .create()

        // Gson ignores keys that DataCountRaw does not declare, so passing the full object here is
        // enough.
        val dataCount = gson
                .fromJson(json, DataCountRaw::class.java)

        // Each element is parsed separately, and an empty "items" array gives an empty list, while
        // a missing one makes asJsonArray fail.
        val conversations = json
                .asJsonObject["items"]
                .asJsonArray
                .map { gson.fromJson(it, ConversationRaw::class.java) }

        return PagedConversationsRaw(dataCountRaw = dataCount, items = conversations)
    }
}
