/*
 * Builds a PagedVendorRaw from a vendor page: the paging counts come from the top-level object as
 * DataCountRaw, and the vendors come from its items array, with each element parsed on its own as
 * VendorRaw.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.DataCountRaw
import com.dalmefen.hospice.service.api.models.PagedVendorRaw
import com.dalmefen.hospice.service.api.models.VendorRaw
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PagedVendorDeserializer : JsonDeserializer<PagedVendorRaw> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PagedVendorRaw {
        val gson = GsonBuilder().create()
        val data = gson.fromJson(json, DataCountRaw::class.java)
        // The object must hold items as an array: a missing key fails at asJsonArray, and an empty
        // array yields an empty list.
        val items = json.asJsonObject["items"].asJsonArray
            .map {
                gson.fromJson(it, VendorRaw::class.java)
            }

        return PagedVendorRaw(data, items)
    }
}
