/*
 * Maps one physician record from JSON with Gson; the JSON key "npi" fills npiNumber, and every
 * other key matches its property name.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PhysicianNameRaw(
        @SerializedName("id")  var id: String,
        @SerializedName("name") var name: String,
        @SerializedName("npi")   var npiNumber: String,
        @SerializedName("status") var status: Int,
        @SerializedName("isPecosVerified") var isPecosVerified: Boolean)
