/*
 * Gson model of a country with its dialing code, keyed by the literal JSON names in each
 * annotation.
 */
package com.dalmefen.hospice.service.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CountryPhoneCodeRaw(
    @SerializedName("name")
    val name: String,

    @SerializedName("phoneCode")
    val phoneCode: String,

    @SerializedName("value")
    val value: String,

    @SerializedName("twoLetterCode")
    val twoLetterCode: String
)
