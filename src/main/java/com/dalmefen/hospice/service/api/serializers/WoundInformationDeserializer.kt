/*
 * Parses a wound with a plain Gson, then rereads locationSearchType from the raw JSON: an array
 * there is added to the parsed list as strings, and a value that is not an array empties the list.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.model.wound.WoundInformation
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class WoundInformationDeserializer :
    JsonDeserializer<WoundInformation> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): WoundInformation {
        val wound = Gson().fromJson(json, WoundInformation::class.java)
        // get returns null when the key is absent, and the list is then left as Gson built it.
        val searchTypeJson = json.asJsonObject.get("locationSearchType")

        if (searchTypeJson != null) {
            // An array is appended as strings; any other value resets the list to empty.
            if (searchTypeJson.isJsonArray) {
                wound.locationSearchType.addAll(searchTypeJson.asJsonArray.map { it.asString })
            } else {
                wound.locationSearchType = mutableListOf()
            }
        }

        return wound
    }
}
