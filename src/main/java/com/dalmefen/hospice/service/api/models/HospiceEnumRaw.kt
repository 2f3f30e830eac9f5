/*
 * Holds one named integer value tagged with the enum type it belongs to.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class HospiceEnumRaw(
    @SerializedName("name") val name: String = "",
    @SerializedName("value") val value: Int = 0,
    @SerializedName("enumType") val enumType: String = ""
)
