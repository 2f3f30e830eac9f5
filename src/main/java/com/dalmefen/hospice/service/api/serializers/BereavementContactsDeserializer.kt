/*
 * Unwraps the "contacts" array from a JSON object and maps each element to a ContactRaw with a
 * plain Gson instance.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.ContactRaw
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BereavementContactsDeserializer : JsonDeserializer<List<ContactRaw>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<ContactRaw> {
        val gson = GsonBuilder().create()

        // An empty "contacts" array gives an empty list, but a missing "contacts" key makes the
        // following asJsonArray call fail.
        return json
            .asJsonObject
            .asJsonObject.get("contacts")
            .asJsonArray.map { gson.fromJson(it, ContactRaw::class.java) }
    }
}
