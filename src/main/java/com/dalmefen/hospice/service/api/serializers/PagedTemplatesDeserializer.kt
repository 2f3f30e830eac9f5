/*
 * Turns one paged-templates JSON object into a PagedTemplatesRaw by reading it twice with a newly
 * built Gson, once as DataCountRaw for the paging counts and once as the page type, then storing
 * the counts in the page.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.DataCountRaw
import com.dalmefen.hospice.service.api.models.PagedTemplatesRaw
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PagedTemplatesDeserializer : JsonDeserializer<PagedTemplatesRaw> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PagedTemplatesRaw {
        val gson = GsonBuilder().create()
        val data = gson.fromJson(json, DataCountRaw::class.java)
        val templates = gson.fromJson(json, PagedTemplatesRaw::class.java)

        // copy keeps every other field from the page read and replaces only dataCountRaw.
        return templates.copy(dataCountRaw = data)
    }
}
