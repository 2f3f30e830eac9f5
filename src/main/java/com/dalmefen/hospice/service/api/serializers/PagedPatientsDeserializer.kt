/*
 * Reads the same JSON twice, first into DataCountRaw and then into the full PagedPatientsRaw, and
 * merges them by copying the count into the patient page.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.DataCountRaw
import com.dalmefen.hospice.service.api.models.PagedPatientsRaw
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Json Deserializer will configure the JSON return value
 * for the PagedPatientsRaw model, filling in its data count
 */
class PagedPatientsDeserializer : JsonDeserializer<PagedPatientsRaw> {


    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): PagedPatientsRaw {
        val gson = GsonBuilder()
                .create()

        // DataCountRaw takes only the keys it declares from the top-level object.
        val dataCount = gson
                .fromJson(json, DataCountRaw::class.java)

        // A plain Gson instance parses the page by reflection, so this deserializer is not invoked
        // again for PagedPatientsRaw.
        val patients = gson
                .fromJson(json, PagedPatientsRaw::class.java)

        // Only dataCountRaw is swapped in the copy, and all parsed patient data stays as it is.
        return patients
                .copy(dataCountRaw = dataCount)

    }
}
