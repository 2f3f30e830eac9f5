/*
 * Gson model of a country, matching CountryPhoneCodeRaw without the dialing code field.
 */
package com.dalmefen.hospice.service.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CountryRaw(
    @SerializedName("name")
    val name: String,

    @SerializedName("value")
    val value: String,

    @SerializedName("twoLetterCode")
    val twoLetterCode: String
)
