/*
 * Extracts only the comments array from a response object and turns each element into a
 * QACommentRaw, ignoring every other key.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.QACommentRaw
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ReturnCommentsDeserializer : JsonDeserializer<List<QACommentRaw>> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<QACommentRaw> {
        val returnCommentsArray = json.asJsonObject.getAsJsonArray("comments")

        val gson = GsonBuilder().create()
        // Each element must itself be a JSON object, or asJsonObject throws; an empty array
        // returns an empty list.
        return returnCommentsArray.map { gson.fromJson(it.asJsonObject, QACommentRaw::class.java) }
    }
}
