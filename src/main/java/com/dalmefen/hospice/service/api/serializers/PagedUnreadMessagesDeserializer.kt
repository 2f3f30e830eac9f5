/*
 * Reads an unread-messages page in two passes over the same top-level object: the count fields go
 * into a DataCountRaw, the rest into PagedUnreadMessagesRaw, and the two are merged.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.DataCountRaw
import com.dalmefen.hospice.service.api.models.PagedUnreadMessagesRaw
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PagedUnreadMessagesDeserializer : JsonDeserializer<PagedUnreadMessagesRaw> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PagedUnreadMessagesRaw {
        val gson = GsonBuilder().create()
        val data = gson.fromJson(json, DataCountRaw::class.java)
        val messages = gson.fromJson(json, PagedUnreadMessagesRaw::class.java)

        // Whatever the second pass left in dataCountRaw is replaced, and every other field comes
        // through unchanged.
        return messages.copy(dataCountRaw = data)
    }
}
