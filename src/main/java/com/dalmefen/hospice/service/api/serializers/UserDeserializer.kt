/*
 * Assembles a UserRaw by hand from five keys of a user JSON object, and reads no other key.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.UserRaw
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class UserDeserializer : JsonDeserializer<UserRaw> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): UserRaw? {
        val jsonObject = json.asJsonObject

        // isServiceUser is filled from the isSupportUser key. Each key must be present with a
        // non-null value, because a missing key yields null and the accessor call then throws.
        val user = UserRaw(
            id = jsonObject["id"].asString,
            firstName = jsonObject["firstName"].asString,
            lastName = jsonObject["lastName"].asString,
            email = jsonObject["email"].asString,
            isServiceUser = jsonObject["isSupportUser"].asBoolean
        )

        return user
    }
}
