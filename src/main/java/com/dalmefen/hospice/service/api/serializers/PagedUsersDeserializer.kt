/*
 * Decodes a users page by parsing the same JSON object as DataCountRaw and as PagedUsersRaw, then
 * returns the page with its dataCountRaw set to the first result.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.DataCountRaw
import com.dalmefen.hospice.service.api.models.PagedUsersRaw
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PagedUsersDeserializer : JsonDeserializer<PagedUsersRaw> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PagedUsersRaw {
        // No adapters are registered on this builder before create(), and both reads below use it.
        val gson = GsonBuilder().create()
        val data = gson.fromJson(json, DataCountRaw::class.java)
        val users = gson.fromJson(json, PagedUsersRaw::class.java)

        return users.copy(dataCountRaw = data)
    }
}
