/*
 * A phone number, its country and primary flag; absent keys keep empty or false defaults.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PhoneRaw(
    @SerializedName("number")
    val number: String = "",
    @SerializedName("country")
    val country: String = "",
    @SerializedName("isPrimary")
    val isPrimary: Boolean = false
)
