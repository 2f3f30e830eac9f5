/*
 * Builds an AccountMetaRaw from a JSON object by reading its "createdOn" and "name" strings and
 * the "id" of the first entry in its "providers" array.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.AccountMetaRaw
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class AccountMetaDeserializer : JsonDeserializer<AccountMetaRaw> {
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): AccountMetaRaw {
        val jsonObject = json.asJsonObject

        // Only the first provider is kept, and first() throws NoSuchElementException when
        // "providers" is an empty array.
        return AccountMetaRaw(
                createdOn = jsonObject["createdOn"].asString,
                name = jsonObject["name"].asString,
                providerId = jsonObject["providers"].asJsonArray.first().asJsonObject["id"].asString
        )
    }
}
