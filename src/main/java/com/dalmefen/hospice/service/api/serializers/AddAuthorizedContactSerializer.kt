/*
 * Serializes an AddAuthorizedContactRaw with a plain Gson instance, then removes the "address"
 * field when the contact is marked as using the primary address.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.AddAuthorizedContactRaw
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class AddAuthorizedContactSerializer : JsonSerializer<AddAuthorizedContactRaw> {
    override fun serialize(
            src: AddAuthorizedContactRaw,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {

        // A fresh Gson with no adapters registered is used instead of the context, so serializing
        // src here does not call this serializer again.
        val gson = GsonBuilder()
                .create()

        val result = gson.toJsonTree(src)

        // When isUsingPrimaryAddress is false, the full tree is returned with "address" included.
        return when {

            src.isUsingPrimaryAddress -> result.asJsonObject.apply {
                remove("address")
            }

            else -> result
        }
    }
}
