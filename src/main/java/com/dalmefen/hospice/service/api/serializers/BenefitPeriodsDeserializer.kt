/*
 * Accepts either an object that wraps a "benefitPeriods" array or a bare array, and maps each
 * element to a BenefitPeriodRaw with a plain Gson instance.
 */
package com.dalmefen.hospice.service.api.serializers

import com.dalmefen.hospice.service.api.models.BenefitPeriodRaw
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BenefitPeriodsDeserializer : JsonDeserializer<List<BenefitPeriodRaw>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<BenefitPeriodRaw>? {
        val gson = GsonBuilder().create()

        // For an object, a missing "benefitPeriods" key returns null, not an empty list.
        if (json.isJsonObject) {
            return json
                .asJsonObject.get("benefitPeriods")?.asJsonArray?.map {
                    gson.fromJson(
                        it,
                        BenefitPeriodRaw::class.java
                    )
                }
        }

        // Input that is neither an object nor an array makes asJsonArray throw
        // IllegalStateException.
        return json.asJsonArray?.map { gson.fromJson(it, BenefitPeriodRaw::class.java) }
    }
}
