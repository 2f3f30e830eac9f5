/*
 * Pairs a mobile device token with a mobile type, which defaults to 0 when omitted.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class RegisterDeviceRaw(
    @SerializedName("mobileType")
    val mobileType: Int = 0,

    @SerializedName("mobileDeviceToken")
    val mobileDeviceToken: String
)
